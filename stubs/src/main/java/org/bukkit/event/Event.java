// Stand-in for the Bukkit API: an event passed to listeners.
package org.bukkit.event;

public abstract class Event{
}
