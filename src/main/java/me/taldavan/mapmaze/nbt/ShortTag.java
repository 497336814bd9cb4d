/*
 * Named short value, read and written as tag type 2.
 */
package me.taldavan.mapmaze.nbt;

public class ShortTag extends Tag {
	private short value;
	
	public ShortTag(String name, short value){
		super(name);
		this.value = value;
	}
	
	@Override
	public Short getValue(){
		return value;
	}
}
