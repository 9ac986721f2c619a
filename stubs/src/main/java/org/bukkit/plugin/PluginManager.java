// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: loads plugins from their plugin.yml, enables them and hands events to their handlers.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.bukkit.Server;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
	private static class Registration {
		final Listener listener;
		final Method method;
		final EventHandler handler;
		final JavaPlugin plugin;

		Registration(Listener listener, Method method, EventHandler handler, JavaPlugin plugin) {
			this.listener = listener;
			this.method = method;
			this.handler = handler;
			this.plugin = plugin;
		}
	}

	private final Server server;
	private final File pluginsFolder;
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final List<Registration> registrations = new ArrayList<>();

	public PluginManager(Server server, File pluginsFolder) {
		this.server = server;
		this.pluginsFolder = pluginsFolder;
	}

	/** Loads the plugin in a jar or a class folder: reads its plugin.yml and creates its main class. */
	public JavaPlugin loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { file.toURI().toURL() }, getClass().getClassLoader());
		URL descriptionFile = loader.findResource("plugin.yml");
		if (descriptionFile == null) {
			throw new IllegalArgumentException(file + " holds no plugin.yml");
		}
		Map<?, ?> description;
		try (InputStream in = descriptionFile.openStream()) {
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
		plugin.init(server, description, new File(pluginsFolder, String.valueOf(description.get("name"))), loader);
		plugins.add(plugin);
		return plugin;
	}

	public List<JavaPlugin> getPlugins() {
		return plugins;
	}

	/**
	 * No enabled state is kept, so a second call runs onEnable again, whereas Bukkit skips a
	 * plugin that is already enabled.
	 */
	public void enablePlugin(JavaPlugin plugin) {
		server.getLogger().info("Enabling " + plugin.getName() + " v" + plugin.getVersion());
		try {
			plugin.onEnable();
		} catch (Throwable e) {
			server.getLogger().log(Level.SEVERE, "Error occurred while enabling " + plugin.getName(), e);
		}
	}

	public void disablePlugin(JavaPlugin plugin) {
		server.getLogger().info("Disabling " + plugin.getName() + " v" + plugin.getVersion());
		try {
			plugin.onDisable();
		} catch (Throwable e) {
			server.getLogger().log(Level.SEVERE, "Error occurred while disabling " + plugin.getName(), e);
		}
	}

	/** Takes every @EventHandler method of the listener, its own or inherited public ones, that has one event parameter. */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		Set<Method> methods = new LinkedHashSet<>(Arrays.asList(listener.getClass().getMethods()));
		methods.addAll(Arrays.asList(listener.getClass().getDeclaredMethods()));
		for (Method method : methods) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			// A handler with the wrong parameters is skipped without a word, whereas Bukkit logs
			// it as an invalid handler.
			if (handler != null && method.getParameterCount() == 1 && Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
				method.setAccessible(true);
				registrations.add(new Registration(listener, method, handler, plugin));
			}
		}
	}

	/** Runs the handlers of exactly this event's class, LOWEST to MONITOR; one that throws is logged. */
	public void callEvent(Event event) {
		List<Registration> matching = new ArrayList<>();
		for (Registration registration : registrations) {
			if (registration.method.getParameterTypes()[0] == event.getClass()) {
				matching.add(registration);
			}
		}
		matching.sort(Comparator.comparing(registration -> registration.handler.priority()));
		// Handlers marked ignoreCancelled still run here on a cancelled event, whereas Bukkit
		// skips them.
		for (Registration registration : matching) {
			try {
				registration.method.invoke(registration.listener, event);
			} catch (InvocationTargetException e) {
				server.getLogger().log(Level.SEVERE, "Could not pass event " + event.getClass().getSimpleName() + " to " + registration.plugin.getName(), e.getCause());
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
