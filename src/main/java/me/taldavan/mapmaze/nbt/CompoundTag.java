/*
 * Named map of child tags keyed by their names, written as type 10.
 */
package me.taldavan.mapmaze.nbt;

import java.util.Map;

public class CompoundTag extends Tag {
	private Map<String, Tag> value;
	
	public CompoundTag(String name, Map<String, Tag> value){
		super(name);
		this.value = value;
	}
	
	@Override
	public Map<String, Tag> getValue(){
		return value;
	}
}
