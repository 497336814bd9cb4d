// Stand-in for the Bukkit API: the server's static entry point.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public class Bukkit{
	private static PluginManager manager = new PluginManager();

	public static PluginManager getPluginManager(){
		return manager;
	}
}
