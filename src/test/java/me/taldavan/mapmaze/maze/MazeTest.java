/*
 * Checks a maze from MazeGenerator(127): its border walls, open odd cells and connectivity, a save
 * and load round trip, and PNG output. JUnit builds a fresh instance, and so a fresh random maze,
 * for each test method.
 */
package me.taldavan.mapmaze.maze;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;

import javax.imageio.ImageIO;

import me.taldavan.mapmaze.nbt.CompoundTag;
import me.taldavan.mapmaze.nbt.NBTOutputStream;
import me.taldavan.mapmaze.nbt.Tag;
import me.taldavan.playermap.api.CustomMapPallete;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MazeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Maze maze = new MazeGenerator(127).generate();
	
	@Test
	public void generatedMazeIsWalledOpenAndConnected(){
		// Breadth-first flood from (1,1), with cells indexed as z * 127 + x.
		boolean[] seen = new boolean[127 * 127];
		Deque<int[]> todo = new ArrayDeque<int[]>();
		todo.add(new int[]{1, 1});
		seen[1 * 127 + 1] = true;
		int reached = 0, open = 0;
		while(!todo.isEmpty()){
			int[] c = todo.poll();
			reached++;
			for(int[] d : new int[][]{{0, 1}, {0, -1}, {1, 0}, {-1, 0}}){
				int x = c[0] + d[0], z = c[1] + d[1];
				if(maze.getByteAtPosition(x, z) == 0 && !seen[z * 127 + x]){
					seen[z * 127 + x] = true;
					todo.add(new int[]{x, z});
				}
			}
		}
		for(int x = 0; x < 127; x++){
			for(int z = 0; z < 127; z++){
				if(x == 0 || z == 0 || x == 126 || z == 126){
					assertEquals(CustomMapPallete.Green.WASABI.getByte(), maze.getByteAtPosition(x, z));
				}
				// Squares where both coordinates are odd are cells and must be open.
				if(x % 2 == 1 && z % 2 == 1){
					assertEquals(0, maze.getByteAtPosition(x, z));
				}
				open += maze.getByteAtPosition(x, z) == 0 ? 1 : 0;
			}
		}
		// Equal counts mean every open square is reachable from (1,1).
		assertEquals(open, reached);
		assertTrue(seen[125 * 127 + 125]);
	}
	
	@Test
	public void savedMazeLoadsBackAndOtherFilesLoadAsNull() throws Exception{
		File file = new File(folder.getRoot(), "mazes/a.maze");
		// Cursor (3,5) checks that positions survive; save must create the missing mazes folder.
		new Maze(127, maze.getData(), 3, 5).save(file);
		Maze m = Maze.load(file);
		assertEquals(127, m.getWidth());
		assertEquals(3, m.getPositionX());
		assertEquals(5, m.getPositionZ());
		assertArrayEquals(maze.getData(), m.getData());
		NBTOutputStream out = new NBTOutputStream(new FileOutputStream(file));
		// Well-formed NBT whose root is an empty compound named Other must load as null, as must
		// the non-GZIP bytes below.
		out.writeTag(new CompoundTag("Other", Collections.<String, Tag>emptyMap()));
		out.close();
		assertNull(Maze.load(file));
		Files.write(file.toPath(), "not a maze".getBytes());
		assertNull(Maze.load(file));
	}
	
	@Test
	public void imagePixelsAreTheCells() throws Exception{
		File file = folder.newFile("maze.png");
		maze.writeImage(file);
		BufferedImage image = ImageIO.read(file);
		for(int x = 0; x < 127; x++){
			for(int z = 0; z < 127; z++){
				// Image x and y are maze x and z, coloured by each cell's palette byte.
				assertEquals(CustomMapPallete.Color.getJavaColor(maze.getByteAtPosition(x, z)).getRGB(), image.getRGB(x, z));
			}
		}
	}
}
