// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: visual effects shown to a player.
package org.bukkit;

public enum Effect {
	SMOKE
}
