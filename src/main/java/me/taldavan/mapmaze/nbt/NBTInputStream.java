/*
 * Decodes GZIP-compressed NBT: a type byte, a readUTF name, then a payload, with compounds
 * recursing until an End byte. Only ids 2, 7 and 10 are known, and other ids throw IOException.
 */
package me.taldavan.mapmaze.nbt;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

// Reads what NBTOutputStream writes.
public class NBTInputStream {
	private DataInputStream in;
	
	public NBTInputStream(InputStream in) throws IOException{
		this.in = new DataInputStream(new GZIPInputStream(in));
	}
	
	// Returns null for an End tag.
	public Tag readTag() throws IOException{
		int type = in.readByte();
		if(type == 0){
			return null;
		}
		String name = in.readUTF();
		switch(type){
		case 2:
			return new ShortTag(name, in.readShort());
		case 7:
			byte[] bytes = new byte[in.readInt()];
			in.readFully(bytes);
			return new ByteArrayTag(name, bytes);
		case 10:
			Map<String, Tag> map = new HashMap<String, Tag>();
			Tag t;
			// The nested End returns null and ends the loop; a repeated child name keeps the last
			// one read.
			while((t = readTag()) != null){
				map.put(t.getName(), t);
			}
			return new CompoundTag(name, map);
		default:
			throw new IOException("Unknown tag type " + type);
		}
	}
	
	public void close() throws IOException{
		in.close();
	}
}
