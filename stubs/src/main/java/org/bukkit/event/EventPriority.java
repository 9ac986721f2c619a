// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: the order in which handlers run, first to last.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
