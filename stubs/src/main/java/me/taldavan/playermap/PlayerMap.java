// Stand-in for the PlayerMap plugin: its main class.
package me.taldavan.playermap;

import org.bukkit.plugin.java.JavaPlugin;

public class PlayerMap extends JavaPlugin{
	private static PlayerMap instance;

	@Override
	public void onEnable(){
		instance = this;
	}

	public static PlayerMap getInstance(){
		return instance;
	}
}
