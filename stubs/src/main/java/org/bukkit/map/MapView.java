// Stand-in for the Bukkit API: a map item's view.
package org.bukkit.map;

public class MapView{
}
