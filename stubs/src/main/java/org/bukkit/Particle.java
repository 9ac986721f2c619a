// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: particle kinds a world can spawn.
package org.bukkit;

public enum Particle {
	FIREWORKS_SPARK
}
