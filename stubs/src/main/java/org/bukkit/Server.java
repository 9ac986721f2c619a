// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: the server: players, worlds, plugins, ticks, commands and the console.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;

public class Server {
	private final Logger logger = Logger.getLogger("Minecraft");
	private final PluginManager pluginManager;
	private final BukkitScheduler scheduler = new BukkitScheduler(logger);
	private final List<World> worlds = new ArrayList<>();
	private final List<Player> players = new ArrayList<>();
	private final ConsoleCommandSender console = new ConsoleCommandSender(logger);

	/** A server whose plugins keep their data under root/plugins. */
	public Server(File root) {
		pluginManager = new PluginManager(this, new File(root, "plugins"));
		worlds.add(new World("world"));
		Bukkit.setServer(this);
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	/** The world of that name, in any case. */
	public World getWorld(String name) {
		for (World world : worlds) {
			if (world.getName().equalsIgnoreCase(name)) {
				return world;
			}
		}
		return null;
	}

	public Player[] getOnlinePlayers() {
		return players.toArray(new Player[0]);
	}

	/** Brings a player online, once. */
	public void addPlayer(Player player) {
		if (!players.contains(player)) {
			players.add(player);
		}
	}

	public ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public int broadcastMessage(String message) {
		logger.info("[Broadcast] " + message);
		for (Player player : players) {
			player.sendMessage(message);
		}
		return players.size();
	}

	/** Hands a command that a plugin declares to it, sending the usage when it fails; logs any other. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		for (JavaPlugin plugin : pluginManager.getPlugins()) {
			Command command = plugin.getCommand(words[0]);
			if (command != null) {
				if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
					sender.sendMessage(command.getUsage().replace("<command>", words[0]));
				}
				return true;
			}
		}
		logger.info(sender.getName() + " issued server command: /" + commandLine);
		return false;
	}

	/** One tick: the due tasks run, then every world's time moves on. */
	public void tick() {
		scheduler.tick();
		for (World world : worlds) {
			world.tick();
		}
	}

	/** Starts the plugin jars given, runs 20 ticks a second and takes console commands until "stop". */
	public static void main(String[] args) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		Server server = new Server(new File("."));
		for (String jar : args) {
			server.pluginManager.enablePlugin(server.pluginManager.loadPlugin(new File(jar)));
		}
		BlockingQueue<String> lines = new LinkedBlockingQueue<>();
		Thread reader = new Thread(() -> {
			try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
				for (String line = in.readLine(); line != null; line = in.readLine()) {
					lines.add(line);
				}
			} catch (IOException e) {
				server.logger.warning("Console closed: " + e);
			}
			lines.add("stop");
		});
		reader.setDaemon(true);
		reader.start();
		server.logger.info("Done; type \"stop\" to stop the server");
		while (true) {
			for (String line = lines.poll(); line != null; line = lines.poll()) {
				if (line.trim().equals("stop")) {
					for (JavaPlugin plugin : server.pluginManager.getPlugins()) {
						server.pluginManager.disablePlugin(plugin);
					}
					return;
				}
				if (!line.isBlank()) {
					server.dispatchCommand(server.console, line);
				}
			}
			server.tick();
			Thread.sleep(50);
		}
	}
}
