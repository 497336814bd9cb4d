// Stand-in for the PlayerMap plugin: a player with their map.
package me.taldavan.playermap.player;

import me.taldavan.playermap.api.RenderMap;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;

public class Players{
	private Player player;
	private RenderMap renderer;
	private MapView view = new MapView();
	private MapCanvas canvas = new MapCanvas();

	public Players(Player player){
		this.player = player;
	}

	public Player getPlayer(){
		return player;
	}

	public String getUUIDString(){
		return player.getUniqueId().toString();
	}

	public RenderMap getRenderer(){
		return renderer;
	}

	// Null leaves the player at the main menu.
	public void setRenderer(RenderMap renderer){
		if(this.renderer != null){
			this.renderer.close();
		}
		this.renderer = renderer;
		if(renderer != null){
			renderer.init();
			renderer.update();
		}
	}

	public MapCanvas getCanvas(){
		return canvas;
	}

	// Draws while the current renderer has an update pending, including one it hands over to.
	public void render(){
		while(renderer != null && renderer.render(view, canvas, player)){
		}
	}
}
