package me.taldavan.mapmaze.maze;

import java.util.Random;

// A region of the maze that MazeGenerator splits with a wall. The min bounds are wall lines.
public class Chamber {
	private static Random r = new Random();
	private int maxX, maxZ, minX, minZ;
	
	public Chamber(int maxX, int maxZ, int minX, int minZ){
		this.maxX = maxX;
		this.maxZ = maxZ;
		this.minX = minX;
		this.minZ = minZ;
	}
	
	public int getMaxX(){
		return maxX;
	}
	
	public int getMaxZ(){
		return maxZ;
	}
	
	public int getMinX(){
		return minX;
	}
	
	public int getMinZ(){
		return minZ;
	}
	
	// Split across the longer side: "x" draws a wall along x and splits the z range.
	public String getOrientation(){
		int x = maxX - minX, z = maxZ - minZ;
		if(x == z){
			return r.nextBoolean() ? "x" : "z";
		}
		return z > x ? "x" : "z";
	}
}
