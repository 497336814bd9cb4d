/*
 * Encodes a Tag tree in the layout NBTInputStream reads: a type byte, a writeUTF name, then a
 * short, a length-prefixed array, or each compound child followed by a zero End byte. Tags that
 * are neither ShortTag nor ByteArrayTag take the compound branch.
 */
package me.taldavan.mapmaze.nbt;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

// Writes GZIP-compressed, big-endian NBT.
public class NBTOutputStream {
	private DataOutputStream out;
	
	public NBTOutputStream(OutputStream out) throws IOException{
		this.out = new DataOutputStream(new GZIPOutputStream(out));
	}
	
	public void writeTag(Tag tag) throws IOException{
		// Type ids: Short 2, Byte_Array 7, Compound 10.
		int type = tag instanceof ShortTag ? 2 : tag instanceof ByteArrayTag ? 7 : 10;
		out.writeByte(type);
		out.writeUTF(tag.getName());
		if(type == 2){
			out.writeShort((Short)tag.getValue());
		}else if(type == 7){
			byte[] bytes = (byte[])tag.getValue();
			out.writeInt(bytes.length);
			out.write(bytes);
		}else{
			for(Tag t : ((CompoundTag)tag).getValue().values()){
				writeTag(t);
			}
			// End tag
			out.writeByte(0);
		}
	}
	
	/**
	 * Closing flushes the deflater and writes the GZIP trailer that reading back expects.
	 */
	public void close() throws IOException{
		out.close();
	}
}
