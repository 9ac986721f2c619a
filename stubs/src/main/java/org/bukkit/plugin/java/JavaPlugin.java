// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: the base of a plugin, with its server, data folder, logger, config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin {
	private Server server;
	private Map<?, ?> description;
	private File dataFolder;
	private URLClassLoader classLoader;
	private FileConfiguration config;

	/** Called by the plugin manager once, right after it creates the plugin. */
	public final void init(Server server, Map<?, ?> description, File dataFolder, URLClassLoader classLoader) {
		this.server = server;
		this.description = description;
		this.dataFolder = dataFolder;
		this.classLoader = classLoader;
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}

	public Server getServer() {
		return server;
	}

	public String getName() {
		return String.valueOf(description.get("name"));
	}

	public String getVersion() {
		return String.valueOf(description.get("version"));
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(getName());
	}

	/** The command that plugin.yml declares under that name, or null. */
	public Command getCommand(String name) {
		Object commands = description.get("commands");
		if (commands instanceof Map) {
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) commands).entrySet()) {
				if (String.valueOf(entry.getKey()).equalsIgnoreCase(name)) {
					Object usage = entry.getValue() instanceof Map ? ((Map<?, ?>) entry.getValue()).get("usage") : null;
					return new Command(String.valueOf(entry.getKey()), usage == null ? "/" + entry.getKey() : String.valueOf(usage));
				}
			}
		}
		return null;
	}

	/** The config.yml of the data folder, falling back to the one inside the plugin. */
	public FileConfiguration getConfig() {
		if (config == null) {
			config = new FileConfiguration();
			File file = new File(dataFolder, "config.yml");
			URL defaults = classLoader.findResource("config.yml");
			try {
				if (file.exists()) {
					try (Reader reader = Files.newBufferedReader(file.toPath())) {
						config.load(reader);
					}
				}
				if (defaults != null) {
					FileConfiguration defaultConfig = new FileConfiguration();
					try (Reader reader = new InputStreamReader(defaults.openStream(), StandardCharsets.UTF_8)) {
						defaultConfig.load(reader);
					}
					config.setDefaults(defaultConfig);
				}
			} catch (IOException e) {
				getLogger().log(Level.SEVERE, "Cannot load " + file, e);
			}
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config to " + dataFolder, e);
		}
	}

	/** Copies the config.yml inside the plugin to the data folder, unless one is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		URL defaults = classLoader.findResource("config.yml");
		if (file.exists() || defaults == null) {
			return;
		}
		dataFolder.mkdirs();
		try (InputStream in = defaults.openStream()) {
			Files.copy(in, file.toPath());
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config.yml to " + file, e);
		}
	}
}
