// Stand-in for the Bukkit API: enables and disables plugins and calls their event handlers.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager{
	private Map<Listener, JavaPlugin> listeners = new LinkedHashMap<>();

	public void registerEvents(Listener listener, JavaPlugin plugin){
		listeners.put(listener, plugin);
	}

	/**
	 * Calls onEnable every time; Bukkit's enablePlugin skips a plugin already enabled, and its
	 * disablePlugin skips one not enabled.
	 */
	public void enablePlugin(JavaPlugin plugin){
		plugin.onEnable();
	}

	public void disablePlugin(JavaPlugin plugin){
		plugin.onDisable();
		listeners.values().removeIf(plugin::equals);
	}

	public void callEvent(Event event){
		for(Listener listener : new ArrayList<>(listeners.keySet())){
			for(Method m : listener.getClass().getMethods()){
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)){
					try{
						m.invoke(listener, event);
					}catch(InvocationTargetException e){
						e.getCause().printStackTrace();
					}catch(IllegalAccessException e){
						e.printStackTrace();
					}
				}
			}
		}
	}
}
