/*
 * Named byte array, written as type 7 with an int length prefix.
 */
package me.taldavan.mapmaze.nbt;

public class ByteArrayTag extends Tag {
	private byte[] value;
	
	public ByteArrayTag(String name, byte[] value){
		super(name);
		this.value = value;
	}
	
	@Override
	public byte[] getValue(){
		return value;
	}
}
