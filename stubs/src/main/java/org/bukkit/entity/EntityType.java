// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: the kinds of entity.
package org.bukkit.entity;

public enum EntityType {
	ARROW, DROPPED_ITEM, FALLING_BLOCK, PLAYER, SKELETON, ZOMBIE
}
