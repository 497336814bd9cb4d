/*
 * Gives the player carried by a NewPlayerEvent a maze, loaded from its file or newly generated,
 * through Maze.load(Players).
 */
package me.taldavan.mapmaze.listeners;

import me.taldavan.mapmaze.maze.Maze;
import me.taldavan.playermap.events.NewPlayerEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class NewPlayer implements Listener{

	@EventHandler
	public void onNewPlayer(NewPlayerEvent e){
		Maze.load(e.getPlayers());
	}
}
