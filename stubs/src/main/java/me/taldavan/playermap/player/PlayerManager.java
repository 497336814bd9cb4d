// Stand-in for the PlayerMap plugin: the players on the server.
package me.taldavan.playermap.player;

import java.util.LinkedHashMap;
import java.util.Map;

import me.taldavan.playermap.events.NewPlayerEvent;
import me.taldavan.playermap.events.RemovePlayerEvent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class PlayerManager{
	private static PlayerManager instance = new PlayerManager();
	private Map<String, Players> players = new LinkedHashMap<>();

	public static PlayerManager getInstance(){
		return instance;
	}

	public Map<String, Players> getPlayers(){
		return players;
	}

	public Players join(Player player){
		Players p = new Players(player);
		players.put(p.getUUIDString(), p);
		Bukkit.getPluginManager().callEvent(new NewPlayerEvent(p));
		return p;
	}

	public void quit(Players p){
		Bukkit.getPluginManager().callEvent(new RemovePlayerEvent(p));
		players.remove(p.getUUIDString());
	}
}
