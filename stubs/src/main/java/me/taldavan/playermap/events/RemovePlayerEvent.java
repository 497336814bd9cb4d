// Stand-in for the PlayerMap plugin: called when a player leaves.
package me.taldavan.playermap.events;

import me.taldavan.playermap.player.Players;

import org.bukkit.event.Event;

public class RemovePlayerEvent extends Event{
	private Players players;

	public RemovePlayerEvent(Players players){
		this.players = players;
	}

	public Players getPlayers(){
		return players;
	}
}
