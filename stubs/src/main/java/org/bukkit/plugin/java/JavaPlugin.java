// Stand-in for the Bukkit API: a plugin's main class.
package org.bukkit.plugin.java;

import java.io.File;

public abstract class JavaPlugin{
	// The server's folder, set by the server before plugins are enabled.
	public static File serverFolder = new File(".");

	public void onEnable(){
	}

	public void onDisable(){
	}

	public File getDataFolder(){
		return new File(serverFolder, "plugins/" + getClass().getSimpleName());
	}
}
