// Stand-in for the PlayerMap plugin: an add-on's entry in the main menu.
package me.taldavan.playermap.api;

import me.taldavan.playermap.player.Players;

public abstract class RenderMapManager{
	private String name;

	public RenderMapManager(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	public abstract RenderMap getNewRenderMap(Players players, RenderMap old);

	public abstract String getPermission();
}
