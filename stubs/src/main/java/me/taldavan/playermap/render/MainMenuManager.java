// Stand-in for the PlayerMap plugin: the main menu of add-ons, slots 0 to 8.
package me.taldavan.playermap.render;

import me.taldavan.playermap.api.RenderMapManager;
import me.taldavan.playermap.player.Players;

public class MainMenuManager{
	private static MainMenuManager instance = new MainMenuManager();
	private RenderMapManager[] slots = new RenderMapManager[9];

	public static MainMenuManager getInstance(){
		return instance;
	}

	public void add(int position, RenderMapManager manager){
		if(position < 0 || position >= slots.length || slots[position] != null && slots[position] != manager){
			throw new IllegalArgumentException("Menu slot " + position + " is not free");
		}
		slots[position] = manager;
	}

	public RenderMapManager open(Players players, int slot){
		RenderMapManager manager = slot >= 0 && slot < slots.length ? slots[slot] : null;
		if(manager == null){
			throw new IllegalArgumentException("Menu slot " + slot + " is empty");
		}
		if(!players.getPlayer().hasPermission(manager.getPermission())){
			throw new IllegalStateException("No permission " + manager.getPermission());
		}
		players.setRenderer(manager.getNewRenderMap(players, players.getRenderer()));
		return manager;
	}
}
