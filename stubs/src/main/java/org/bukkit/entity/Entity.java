// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: anything that stands in a world: a mob, or the base of the other entities.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.World;

public class Entity {
	private Location location;
	private final EntityType type;
	private boolean dead;

	public Entity(Location location, EntityType type) {
		this.location = location.clone();
		this.type = type;
	}

	public Location getLocation() {
		return location.clone();
	}

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Server getServer() {
		return Bukkit.getServer();
	}

	public EntityType getType() {
		return type;
	}

	public void remove() {
		dead = true;
	}

	public boolean isDead() {
		return dead;
	}

	public boolean isValid() {
		return !dead;
	}
}
