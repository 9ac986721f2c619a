package me.Allavan.McRust;

import org.bukkit.Location;
import org.bukkit.Particle;

public enum ParticleEffects {
	FIREWORK_SPARK(Particle.FIREWORKS_SPARK);

	private final Particle particle;

	ParticleEffects(Particle particle) {
		this.particle = particle;
	}

	// Shows count particles at the location, spread by the offsets, to the players in its world.
	public static void sendToLocation(ParticleEffects effect, Location location, float offsetX, float offsetY, float offsetZ, float speed, int count) {
		location.getWorld().spawnParticle(effect.particle, location, count, offsetX, offsetY, offsetZ, speed);
	}
}
