// Stand-in for the PlayerMap plugin: called when a player joins.
package me.taldavan.playermap.events;

import me.taldavan.playermap.player.Players;

import org.bukkit.event.Event;

public class NewPlayerEvent extends Event{
	private Players players;

	public NewPlayerEvent(Players players){
		this.players = players;
	}

	public Players getPlayers(){
		return players;
	}
}
