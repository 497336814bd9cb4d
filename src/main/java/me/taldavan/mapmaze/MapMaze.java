/*
 * Runs the maze plugin: on enable it reads the menu slot from its config file, registers the two
 * player listeners, adds the maze renderer to the main menu and loads a maze for every player
 * already held by PlayerManager. On disable it saves and unloads each of those players' mazes.
 */
package me.taldavan.mapmaze;

import me.taldavan.mapmaze.listeners.NewPlayer;
import me.taldavan.mapmaze.listeners.RemovePlayer;
import me.taldavan.mapmaze.maze.Maze;
import me.taldavan.mapmaze.renderer.MazeRendererManager;
import me.taldavan.playermap.Configuration;
import me.taldavan.playermap.PlayerMap;
import me.taldavan.playermap.player.PlayerManager;
import me.taldavan.playermap.render.MainMenuManager;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class MapMaze extends JavaPlugin implements Listener{

	/**
	 * Set at the start of onEnable; getInstance returns null before that.
	 */
	private static MapMaze main;
	private Configuration config;
	private int menuposition;
	
	@Override
	public void onEnable(){
		main = this;
		
		config = new Configuration(PlayerMap.getInstance(), "/MapMaze/config.yml");
		
		// A missing key gets the default slot 5, which is written back and saved, so later starts
		// read it from the file.
		if(config.GetConfig().isSet("Menu_Position")){
			menuposition = config.GetConfig().getInt("Menu_Position");
		}else{
			menuposition = 5;
			config.GetConfig().set("Menu_Position", 5);
			config.SaveConfig();
		}
		
		
		Bukkit.getPluginManager().registerEvents(new NewPlayer(), this);
		Bukkit.getPluginManager().registerEvents(new RemovePlayer(), this);
		
		// A failure to add the renderer is only printed, and enabling carries on.
		try {
			MainMenuManager.getInstance().add(menuposition, MazeRendererManager.getInstance());
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Covers players present at enable time; players that come later reach Maze.load through
		// the NewPlayer listener.
		for(String uuid : PlayerManager.getInstance().getPlayers().keySet()){
			Maze.load(PlayerManager.getInstance().getPlayers().get(uuid));
		}	
	}
	
	@Override
	public void onDisable(){
		for(String uuid : PlayerManager.getInstance().getPlayers().keySet()){
			Maze.remove(PlayerManager.getInstance().getPlayers().get(uuid));
		}
	}

	public int getMenuPosition(){
		return this.menuposition;
	}
	
	public static MapMaze getInstance(){
		return main;
	}
}
