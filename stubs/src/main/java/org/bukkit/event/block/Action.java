// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: what a player did in an interact event.
package org.bukkit.event.block;

public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
