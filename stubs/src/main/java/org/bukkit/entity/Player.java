// Stand-in for the Bukkit API: an online player.
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class Player{
	private UUID uuid;
	private List<String> permissions;

	public Player(String name, String... permissions){
		// As an offline-mode server does, so the same name keeps its UUID.
		uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.permissions = Arrays.asList(permissions);
	}

	public UUID getUniqueId(){
		return uuid;
	}

	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}
}
