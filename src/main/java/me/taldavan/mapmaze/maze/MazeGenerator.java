/*
 * Builds a maze by recursive division: it paints a one-cell border, then takes chambers from a
 * queue in order, splits each with a wall on an even index that keeps one or two gaps on odd
 * indices, and queues both halves. Wall cells hold the shared colour byte and path cells stay 0;
 * the result is a Maze with its cursor at (1,1).
 */
package me.taldavan.mapmaze.maze;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import me.taldavan.playermap.api.CustomMapPallete;

public class MazeGenerator {
	
	private int width, half;
	private byte[] data;
	/**
	 * Decides only whether a large chamber gets a second gap; getRandomOdd draws from Math.random
	 * instead.
	 */
	private static Random r = new Random();
	private static byte color = CustomMapPallete.Green.WASABI.getByte();
	
	public MazeGenerator(int width){
		this.width = width;
		data = new byte[width * width];
		half = this.width / 2;
	}
	
	public Maze generate(){
		for(int i = 0; i < width; i++){
			// Each pass paints one cell of every edge: left column at (width-1-i)*width, right
			// column, top row and bottom row. With width 127 and i=0 the first index is 16002,
			// cell (0,126).
			data[width * (width - i) - width] = color;
			data[i * width + width - 1] = color;
			data[i] = color;
			data[width * width - i - 1] = color;
		}
		// The root chamber spans 0 to width-2, and walls are drawn from min+1 to max, so they meet
		// the border.
		int max = width - 2;
		Chamber c = new Chamber(max,max,0,0);
		que.add(c);
		createInnards();
		
		return new Maze(width, data);
	}
	
	List<Chamber> que = new ArrayList<Chamber>();
	
	// Splits each queued chamber with a wall that has one or two gaps, until chambers get too small
	private void createInnards() {
		do{
			Chamber c = que.get(0);
			if(c.getMaxX() - c.getMinX() > 2 && c.getMaxZ() - c.getMinZ() > 2){
				switch(c.getOrientation()){
				case "x":
					// An odd value plus one gives an even wall row: for minZ 0 and maxZ 125,
					// getRandomOdd(0,123) returns 1..123, so w lies in 2..124.
					int w = getRandomOdd(c.getMinZ(), c.getMaxZ() - 2) + 1;
					
					int h = getRandomOdd(c.getMinX(), c.getMaxX());
					int h1 = -1;
					// A second gap is possible only in chambers wider than half the maze, with a
					// coin flip; h1 can equal h, which leaves one gap.
					if(c.getMaxX() - c.getMinX() > half && r.nextBoolean()){
						h1 = getRandomOdd(c.getMinX(), c.getMaxX());
					}
					int p = width * w;
					for(int n = c.getMinX() + 1; n <= c.getMaxX(); n++){
						if(n == h || n == h1){continue;}
						data[p + n] = color;
					}
					Chamber c1 = new Chamber(c.getMaxX(), w, c.getMinX(), c.getMinZ());
					Chamber c2 = new Chamber(c.getMaxX(), c.getMaxZ(), c.getMinX(), w);
					que.add(c1);
					que.add(c2);
					break;
				case "z":
					w = getRandomOdd(c.getMinX(), c.getMaxX() - 2) + 1;
					h = getRandomOdd(c.getMinZ(), c.getMaxZ());
					h1 = -1;
					if(c.getMaxZ() - c.getMinZ() > half && r.nextBoolean()){
						h1 = getRandomOdd(c.getMinZ(), c.getMaxZ());
					}
					for(int n = c.getMinZ() + 1; n <= c.getMaxZ(); n++){
						if(n == h || n == h1){continue;}
						data[width * n + w] = color;
					}
					c1 = new Chamber(w, c.getMaxZ(), c.getMinX(), c.getMinZ());
					c2 = new Chamber(c.getMaxX(), c.getMaxZ(), w, c.getMinZ());
					que.add(c1);
					que.add(c2);
					break;
				}
			}
			// Removing the head only after its halves are queued processes chambers breadth-first;
			// the loop ends once every chamber spans 2 or less on some axis.
			que.remove(0);
		}while(!que.isEmpty());
	}
	
	/**
	 * Rounds max down and min up to odd values, then picks evenly among the odd numbers between
	 * them: min 0 and max 6 become 1 and 5, giving (5-1)/2+1 = 3 choices, namely 1, 3 and 5.
	 */
	private int getRandomOdd(int min, int max) {
		if(max % 2 == 0){max -= 1;}
		if(min % 2 == 0){min += 1;}
		return min+2*((int)(Math.random()*((max-min)/2+1)));
	}
}
