/*
 * Runs the plugin named in plugin.yml against the PlayerMap and Bukkit classes in a temporary
 * folder, checking its config, saved mazes, map pixels and cursor moves. setUp enables PlayerMap
 * so data folders resolve. tearDown disables the plugin and empties PlayerManager's shared player
 * map so players don't carry over into the next test.
 */
package me.taldavan.mapmaze;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;

import me.taldavan.mapmaze.maze.Maze;
import me.taldavan.mapmaze.renderer.MazeRenderer;
import me.taldavan.mapmaze.renderer.MazeRendererManager;
import me.taldavan.playermap.PlayerMap;
import me.taldavan.playermap.api.CustomMapPallete;
import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.player.PlayerManager;
import me.taldavan.playermap.player.Players;
import me.taldavan.playermap.render.MainMenuManager;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import server.Server;

// The plugin as the stand-in server joins it.
public class MapMazeTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private JavaPlugin plugin;
	private static final byte WHITE = CustomMapPallete.White.WHITE.getByte(), RED = CustomMapPallete.Red.BRIGHT_RED.getByte();
	
	@Before
	public void setUp() throws Exception{
		// Data folders resolve under this static folder, so it must be set before anything reads
		// or writes files.
		JavaPlugin.serverFolder = folder.getRoot();
		new PlayerMap().onEnable();
	}
	
	@After
	public void tearDown(){
		disable();
		PlayerManager.getInstance().getPlayers().clear();
	}
	
	private void disable(){
		if(plugin != null){
			Bukkit.getPluginManager().disablePlugin(plugin);
		}
	}
	
	private void enable() throws Exception{
		plugin = Server.load();
		Bukkit.getPluginManager().enablePlugin(plugin);
	}
	
	private File file(String name){
		return new File(PlayerMap.getInstance().getDataFolder(), "MapMaze/" + name);
	}
	
	/**
	 * UUIDs derive from the name, so joining alice twice reaches the same maze file.
	 */
	private Players join(String name, String... permissions){
		return PlayerManager.getInstance().join(new Player(name, permissions));
	}
	
	// Alice with the maze open and drawn.
	private Players open() throws Exception{
		enable();
		Players p = join("alice", "mazemap.use");
		MainMenuManager.getInstance().open(p, 5);
		p.render();
		return p;
	}
	
	@Test
	public void enablingReadsOrWritesTheMenuPosition() throws Exception{
		enable();
		assertEquals("Menu_Position: 5\n", new String(Files.readAllBytes(file("config.yml").toPath())));
		disable();
		Files.write(file("config.yml").toPath(), "Menu_Position: 3\n".getBytes());
		enable();
		Players p = join("alice", "mazemap.use");
		assertSame(MazeRendererManager.getInstance(), MainMenuManager.getInstance().open(p, 3));
		disable();
		// 9 lies outside the menu's slots 0 to 8, yet enabling must still succeed and joining
		// still give a maze.
		Files.write(file("config.yml").toPath(), "Menu_Position: 9\n".getBytes());
		enable();
		assertNotNull(Maze.get(join("bob")));
	}
	
	@Test
	public void enablingLoadsOnlinePlayersAndDisablingSavesThem() throws Exception{
		// Alice joins before the plugin listens, so her maze must come from enabling itself.
		Players p = join("alice");
		enable();
		assertNotNull(Maze.get(p));
		disable();
		assertNull(Maze.get(p));
		assertTrue(file("mazes/" + p.getUUIDString() + ".maze").exists());
	}
	
	@Test
	public void leavingSavesTheCursorAndJoiningBringsItBack() throws Exception{
		enable();
		Players p = join("alice");
		assertTrue(file("mazes/" + p.getUUIDString() + ".maze").exists());
		Maze.get(p).setPositionX(3);
		Maze.get(p).setPositionZ(5);
		PlayerManager.getInstance().quit(p);
		assertNull(Maze.get(p));
		Maze m = Maze.get(join("alice"));
		assertEquals(3, m.getPositionX());
		assertEquals(5, m.getPositionZ());
		// The first Players object still works here, because its UUID keys the entry the second
		// join made.
		PlayerManager.getInstance().quit(p);
		Files.write(file("mazes/" + p.getUUIDString() + ".maze").toPath(), "not a maze".getBytes());
		assertNotNull(Maze.get(join("alice")));
	}
	
	@Test
	public void openingNeedsThePermission() throws Exception{
		enable();
		try{
			MainMenuManager.getInstance().open(join("bob"), 5);
			fail();
		}catch(IllegalStateException e){
		}
		Players p = join("alice", "mazemap.use");
		MainMenuManager.getInstance().open(p, 5);
		assertTrue(p.getRenderer() instanceof MazeRenderer);
	}
	
	@Test
	public void drawingPaintsTheMazeThenOnlyTheCursor() throws Exception{
		Players p = open();
		Maze m = Maze.get(p);
		MapCanvas c = p.getCanvas();
		for(int x = 0; x < 127; x++){
			for(int z = 0; z < 127; z++){
				byte b = m.getByteAtPosition(x, z);
				// The cursor is red at (1,1), open cells (byte 0) are white and walls green;
				// canvas row and column 127 go unchecked.
				assertEquals(x == 1 && z == 1 ? RED : b == 0 ? WHITE : CustomMapPallete.Green.WASABI.getByte(), c.getPixel(x, z));
			}
		}
		// The next draw must leave this pixel alone, so after the first frame only cursor cells
		// are repainted.
		c.setPixel(70, 70, (byte)1);
		// At (1,1) the border closes left and forward, so in a connected maze right or backward is
		// open.
		if(m.getByteAtPosition(2, 1) == 0){
			p.getRenderer().onMoveRight();
		}else{
			p.getRenderer().onMoveBackward();
		}
		p.render();
		assertEquals(WHITE, c.getPixel(1, 1));
		assertEquals(RED, c.getPixel(m.getPositionX(), m.getPositionZ()));
		assertEquals(1, c.getPixel(70, 70));
	}
	
	@Test
	public void movesGoOnlyIntoOpenCells() throws Exception{
		Players p = open();
		RenderMap r = p.getRenderer();
		Maze m = Maze.get(p);
		Runnable[] moves = {r::onMoveForward, r::onMoveBackward, r::onMoveLeft, r::onMoveRight};
		// Steps pair with moves by index: forward z-1, backward z+1, left x-1, right x+1.
		int[][] steps = {{0, -1}, {0, 1}, {-1, 0}, {1, 0}};
		for(int i = 0; i < 4; i++){
			// Odd coordinates 1 to 125 are the cells, and their neighbours stay within 0..126.
			for(int x = 1; x < 126; x += 2){
				for(int z = 1; z < 126; z += 2){
					m.setPositionX(x);
					m.setPositionZ(z);
					moves[i].run();
					// s is 1 only when the neighbour is open; e.g. right from (3,5) with (4,5)
					// open expects (4,5), and with a wall expects (3,5).
					int s = m.getByteAtPosition(x + steps[i][0], z + steps[i][1]) == 0 ? 1 : 0;
					assertEquals(x + s * steps[i][0], m.getPositionX());
					assertEquals(z + s * steps[i][1], m.getPositionZ());
				}
			}
		}
	}
	
	@Test
	public void finishingBuildsANewMazeAndRenderer() throws Exception{
		Players p = open();
		RenderMap back = p.getRenderer();
		MainMenuManager.getInstance().open(p, 5);
		RenderMap r = p.getRenderer();
		Maze m = Maze.get(p);
		m.setPositionX(125);
		m.setPositionZ(125);
		r.update();
		// Reaching the goal during this draw swaps in a new maze and renderer, which render then
		// draws too.
		p.render();
		Maze n = Maze.get(p);
		assertNotSame(m, n);
		assertEquals(1, n.getPositionX());
		assertEquals(1, n.getPositionZ());
		assertArrayEquals(n.getData(), Maze.load(file("mazes/" + p.getUUIDString() + ".maze")).getData());
		assertEquals(RED, p.getCanvas().getPixel(1, 1));
		assertNotSame(r, p.getRenderer());
		p.getRenderer().onSneak();
		// The replacement inherits the back link, so sneaking returns to the first renderer, not
		// the finished one.
		assertSame(back, p.getRenderer());
	}
	
	@Test
	public void sneakingGoesBack() throws Exception{
		Players p = open();
		p.getRenderer().onSneak();
		// The first renderer's back link is null, which leaves the player at the main menu.
		assertNull(p.getRenderer());
	}
}
