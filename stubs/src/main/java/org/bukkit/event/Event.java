// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: an event that the plugin manager hands to the listeners' handlers.
package org.bukkit.event;

public class Event {
	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
