// Stand-in for the Bukkit API: a flat YAML configuration file, on SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration{
	/**
	 * Paths are flat keys here; Bukkit's YamlConfiguration treats a dotted path such as a.b as key
	 * b in section a.
	 */
	private Map<String, Object> values = new LinkedHashMap<>();

	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		if(file.exists()){
			try(Reader reader = new FileReader(file)){
				Map<String, Object> map = new Yaml().load(reader);
				if(map != null){
					config.values.putAll(map);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return config;
	}

	public boolean isSet(String path){
		return values.containsKey(path);
	}

	public int getInt(String path){
		Object value = values.get(path);
		return value instanceof Number ? ((Number)value).intValue() : 0;
	}

	public void set(String path, Object value){
		values.put(path, value);
	}

	public void save(File file) throws IOException{
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer writer = new FileWriter(file)){
			new Yaml(options).dump(values, writer);
		}
	}
}
