/*
 * Provides one shared manager named "Maze" in green chat colour, built in a static initializer. It
 * hands out MazeRenderer instances and reports the "mazemap.use" permission.
 */
package me.taldavan.mapmaze.renderer;

import me.taldavan.playermap.api.RenderMap;
import me.taldavan.playermap.api.RenderMapManager;
import me.taldavan.playermap.player.Players;

import org.bukkit.ChatColor;

public class MazeRendererManager extends RenderMapManager{
	private static MazeRendererManager manager;
	
	static{
		manager = new MazeRendererManager(ChatColor.GREEN + "Maze");
	}
	
	public MazeRendererManager(String name){
		super(name);
	}
	public static MazeRendererManager getInstance(){
		return manager;
	}

	@Override
	public RenderMap getNewRenderMap(Players players, RenderMap old) {
		// Each call builds a fresh renderer, whose first flag makes it paint the full grid again.
		return new MazeRenderer(players, old);
	}

	@Override
	public String getPermission() {
		return "mazemap.use";
	}

}
