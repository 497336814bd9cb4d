// Stand-in for the PlayerMap plugin: what draws a player's map and takes their moves.
package me.taldavan.playermap.api;

import me.taldavan.playermap.player.Players;

import org.bukkit.entity.Player;
import org.bukkit.map.MapCanvas;
import org.bukkit.map.MapView;

public abstract class RenderMap{
	private Players players;
	protected RenderMap old;
	private boolean pending = true;

	public RenderMap(Players players, RenderMap old){
		this.players = players;
		this.old = old;
	}

	public Players getPlayers(){
		return players;
	}

	// Draws when an update is pending and tells whether it did.
	public boolean render(MapView view, MapCanvas canvas, Player p){
		if(!pending){
			return false;
		}
		pending = false;
		customRender(view, canvas, p);
		return true;
	}

	public void update(){
		pending = true;
	}

	public void clear(MapCanvas canvas){
		for(int x = 0; x < 128; x++){
			for(int y = 0; y < 128; y++){
				canvas.setPixel(x, y, (byte)0);
			}
		}
	}

	public void back(){
		players.setRenderer(old);
	}

	protected abstract void customRender(MapView view, MapCanvas canvas, Player p);
	public abstract void init();
	public abstract void close();
	public abstract void onLookUp();
	public abstract void onLookDown();
	public abstract void onLookRight();
	public abstract void onLookLeft();
	public abstract void onMoveForward();
	public abstract void onMoveBackward();
	public abstract void onMoveLeft();
	public abstract void onMoveRight();
	public abstract void onDrop();
	public abstract void onLeftClick();
	public abstract void onRightClick();
	public abstract void onSneak();
	public abstract void onJump();
	public abstract void onBlockMove();
}
