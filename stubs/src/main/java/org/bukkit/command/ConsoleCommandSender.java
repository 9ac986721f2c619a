// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: the server console, whose messages go to the server log.
package org.bukkit.command;

import java.util.logging.Logger;

public class ConsoleCommandSender implements CommandSender {
	private final Logger logger;

	public ConsoleCommandSender(Logger logger) {
		this.logger = logger;
	}

	@Override
	public void sendMessage(String message) {
		logger.info(message);
	}

	@Override
	public String getName() {
		return "CONSOLE";
	}
}
