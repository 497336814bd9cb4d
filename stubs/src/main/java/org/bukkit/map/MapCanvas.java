// Stand-in for the Bukkit API: the 128x128 palette bytes of a map.
package org.bukkit.map;

public class MapCanvas{
	private byte[] pixels = new byte[128 * 128];

	public void setPixel(int x, int y, byte color){
		pixels[y * 128 + x] = color;
	}

	public byte getPixel(int x, int y){
		return pixels[y * 128 + x];
	}
}
