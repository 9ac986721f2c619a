// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a launched arrow.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class Arrow extends Entity {
	private Vector velocity;

	public Arrow(Location location, Vector velocity) {
		super(location, EntityType.ARROW);
		this.velocity = velocity;
	}

	public Vector getVelocity() {
		return velocity.clone();
	}

	public void setVelocity(Vector velocity) {
		this.velocity = velocity.clone();
	}

	public boolean isOnGround() {
		return false;
	}
}
