// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: sounds played to a player.
package org.bukkit;

public enum Sound {
	CLICK, EXPLODE
}
