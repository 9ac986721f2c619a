// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: whoever sends a command: a player or the console.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	String getName();
}
