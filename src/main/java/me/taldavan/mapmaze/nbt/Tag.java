/*
 * Base of the NBT tags: a name plus a value whose type each subclass sets.
 */
package me.taldavan.mapmaze.nbt;

// A named NBT tag.
public abstract class Tag {
	private String name;
	
	public Tag(String name){
		this.name = name;
	}
	
	public String getName(){
		return name;
	}
	
	public abstract Object getValue();
}
