// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}
