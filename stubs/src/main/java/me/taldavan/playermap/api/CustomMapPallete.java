// Stand-in for the PlayerMap plugin: the map palette colours MapMaze uses.
package me.taldavan.playermap.api;

public class CustomMapPallete{
	// Bytes are Minecraft map palette entries: base colour * 4 + shade.
	public enum Color{
		TRANSPARENT(0, new java.awt.Color(0, 0, 0, 0)),
		WASABI(5, new java.awt.Color(109, 153, 48)),
		BRIGHT_RED(18, new java.awt.Color(255, 0, 0)),
		WHITE(34, new java.awt.Color(255, 255, 255));

		private byte b;
		private java.awt.Color color;

		Color(int b, java.awt.Color color){
			this.b = (byte)b;
			this.color = color;
		}

		public byte getByte(){
			return b;
		}

		public byte getColorByte(){
			return b;
		}

		public static Color getFromByte(byte b){
			for(Color c : values()){
				if(c.b == b){
					return c;
				}
			}
			throw new IllegalArgumentException("No palette colour " + b);
		}

		public static java.awt.Color getJavaColor(byte b){
			return getFromByte(b).color;
		}
	}

	public static class White{
		public static final Color WHITE = Color.WHITE;
	}

	public static class Red{
		public static final Color BRIGHT_RED = Color.BRIGHT_RED;
	}

	public static class Green{
		public static final Color WASABI = Color.WASABI;
	}
}
