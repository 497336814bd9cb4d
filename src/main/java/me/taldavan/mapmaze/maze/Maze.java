/*
 * Holds one square maze as a flat row-major grid of palette colour bytes, together with a cursor
 * position and the position before the last move. A static map keyed by player UUID string keeps
 * the loaded mazes: load(Players) reads the player's .maze file or generates a new one, recreate
 * always generates, and remove saves and then drops the entry. Files are NBT compounds named
 * "Maze", and writeImage renders the grid as a PNG.
 */
package me.taldavan.mapmaze.maze;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import me.taldavan.mapmaze.nbt.ByteArrayTag;
import me.taldavan.mapmaze.nbt.CompoundTag;
import me.taldavan.mapmaze.nbt.NBTInputStream;
import me.taldavan.mapmaze.nbt.NBTOutputStream;
import me.taldavan.mapmaze.nbt.ShortTag;
import me.taldavan.mapmaze.nbt.Tag;
import me.taldavan.playermap.PlayerMap;
import me.taldavan.playermap.api.CustomMapPallete;
import me.taldavan.playermap.player.Players;

public class Maze {

	/**
	 * Player UUID string to loaded maze; an entry exists from load or recreate until remove.
	 */
	private static Map<String, Maze> mazes = new HashMap<String, Maze>();
	/**
	 * lastx and lastz hold the cursor as it was before the most recent setter call.
	 */
	private int width, posx, posz, lastx, lastz;
	private byte[] data;

	/**
	 * The cursor starts at (1,1), the first cell inside the generator's border; data must hold
	 * width * width bytes.
	 */
	public Maze(int width, byte[] data) {
		this.width = width;
		this.data = data;
		posx = 1;
		posz = 1;
		lastx = 1;
		lastz = 1;		
	}
	
	/**
	 * 
	 * @param width The width of the maze
	 * @param data The maze data as bytes
	 * @param posx The position of the cursor x
	 * @param posz The position of the cursor z
	 */
	public Maze(int width, byte[] data, int posx, int posz) {
		this.width = width;
		this.data = data;
		this.posx = posx;
		this.posz = posz;
		lastx = posx;
		lastz = posz;		
	}
	
	public int getWidth(){
		return width;
	}
	
	public byte[] getData(){
		return data;
	}
	
	public byte getByteAtPosition(int posx, int posz){
		// Row-major index: with width 127, (x=3, z=2) reads data[127*2+3] = data[257].
		return data[width * posz + posx];
	}
	
	public void setPositionX(int x){
		// Each setter snapshots both coordinates, so after setPositionX then setPositionZ the last
		// position is the one after the X move.
		this.lastx = this.posx;
		this.lastz = this.posz;
		this.posx = x;
	}
	public void setPositionZ(int z){
		this.lastx = this.posx;
		this.lastz = this.posz;
		this.posz = z;
	}

	public int getPositionX() {
		return this.posx;
	}
	
	public int getPositionZ() {
		return this.posz;
	}
	
	public int getLastX(){
		return lastx;
	}
	
	public int getLastZ() {
		return lastz;
	}
	
	public void writeImage(File file){
		// Caches byte to ARGB, so each distinct palette byte goes through the colour lookup only
		// once.
		Map<Byte, Integer> map = new HashMap<>();
		BufferedImage image = new BufferedImage(width, width, BufferedImage.TYPE_INT_ARGB);
		for(int x = 0; x < width; x++){
			for(int z = 0; z < width; z++){
				int index = z * width + x;
				byte b = data[index];
				if(map.containsKey(b)){
					image.setRGB(x, z, map.get(b));
					continue;
				}
				int c = CustomMapPallete.Color.getJavaColor(CustomMapPallete.Color.getFromByte(b).getColorByte()).getRGB();
				map.put(b, c);
				image.setRGB(x, z, c);
			}
		}
		try {
			ImageIO.write(image, "png", file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public Maze save(File file){
		// The parent folder is created first, so the first save of a player's maze can open the
		// file.
		if(!file.getParentFile().exists()){file.getParentFile().mkdirs();}
		Map<String, Tag> maze = new HashMap<String, Tag>();
		
		// Width and cursor are narrowed to short; the width 127 used by this class fits.
		Tag nWidth = new ShortTag("Width", (short)width);
		maze.put("Width", nWidth);
		
		Tag nPosX = new ShortTag("PositionX", (short)posx);
		maze.put("PositionX", nPosX);
		
		Tag nPosZ = new ShortTag("PositionZ", (short)posz);
		maze.put("PositionZ", nPosZ);
		
		Tag nBytes = new ByteArrayTag("Bytes", data);
		maze.put("Bytes", nBytes);
		
		Tag mazeTag = new CompoundTag("Maze", maze);
		
		try (FileOutputStream out = new FileOutputStream(file)) {
			NBTOutputStream stream = new NBTOutputStream(out);
			stream.writeTag(mazeTag);
			stream.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returning this lets create chain generate().save(file).
		return this;
	}
	
	/**
	 * 
	 * @param file - The file where the maze is saved
	 * @return the maze if loaded else null
	 */
	public static Maze load(File file){
		try (FileInputStream stream = new FileInputStream(file)) {
			NBTInputStream nbtStream = new NBTInputStream(stream);
			// A root tag that is not a compound throws ClassCastException here, which is caught
			// and turns into null.
			CompoundTag mazeTag = (CompoundTag)nbtStream.readTag();
			nbtStream.close();
			if(!mazeTag.getName().equals("Maze")){
				System.out.print("File " + file.getName() + " is not a saved maze");
				return null;
			}
			Map<String, Tag> maze = mazeTag.getValue();
			// A missing key casts to null and getValue then throws, so an incomplete file also
			// yields null and load(Players) regenerates.
			int width = ShortTag.class.cast(maze.get("Width")).getValue();
			int posx = ShortTag.class.cast(maze.get("PositionX")).getValue();
			int posz = ShortTag.class.cast(maze.get("PositionZ")).getValue();
			byte[] data = ByteArrayTag.class.cast(maze.get("Bytes")).getValue();
			return new Maze(width, data, posx, posz);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 
	 * @param file - The file where to save the maze
	 * @param width - Width in pixels
	 * @return the generated maze
	 */
	public static Maze create(File file, int width){
		return new MazeGenerator(width).generate().save(file);
	}
	
	
	public static void load(Players player){
		// Each player's maze lives under PlayerMap's data folder, named after the UUID.
		File f = new File(PlayerMap.getInstance().getDataFolder(), "/MapMaze/mazes/" + player.getUUIDString() + ".maze");
		Maze m = null;
		if(f.exists()){
			m = Maze.load(f);
		}
		// A missing file, or one that could not be read, gets a new maze. 127 is odd, so the border
		// and inner walls sit on even indices and the path cells on odd ones.
		if(m == null){
			m = Maze.create(f, 127);
		}
		mazes.put(player.getUUIDString(), m);
	}
	
	public static void recreate(Players player){
		File f = new File(PlayerMap.getInstance().getDataFolder(), "/MapMaze/mazes/" + player.getUUIDString() + ".maze");
		// Always overwrites the saved file and replaces any loaded maze for this player.
		Maze m = Maze.create(f, 127);
		mazes.put(player.getUUIDString(), m);
	}
	
	public static void remove(Players player){
		Maze m;
		// Only a loaded maze is saved, so calling remove twice writes the file once.
		if((m = get(player)) != null){
			File f = new File(PlayerMap.getInstance().getDataFolder(), "/MapMaze/mazes/" + player.getUUIDString() + ".maze");
			m.save(f);
			mazes.remove(player.getUUIDString());
		}
	}
	
	public static Maze get(Players player){
		return mazes.containsKey(player.getUUIDString()) ? mazes.get(player.getUUIDString()) : null;
	}
}
