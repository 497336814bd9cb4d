// Stand-in for the PlayerMap plugin: a YAML file under a plugin's data folder.
package me.taldavan.playermap;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Configuration{
	private File file;
	private YamlConfiguration config;

	public Configuration(JavaPlugin plugin, String path){
		file = new File(plugin.getDataFolder(), path);
		config = YamlConfiguration.loadConfiguration(file);
	}

	public YamlConfiguration GetConfig(){
		return config;
	}

	public void SaveConfig(){
		file.getParentFile().mkdirs();
		try{
			config.save(file);
		}catch(IOException e){
			e.printStackTrace();
		}
	}
}
