/*
 * Saves the maze of the player carried by a RemovePlayerEvent and drops it from memory; a player
 * with no loaded maze is ignored.
 */
package me.taldavan.mapmaze.listeners;

import me.taldavan.mapmaze.maze.Maze;
import me.taldavan.playermap.events.RemovePlayerEvent;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class RemovePlayer implements Listener{

	@EventHandler
	public void onRemovePlayer(RemovePlayerEvent e){
		Maze.remove(e.getPlayers());
	}
}
