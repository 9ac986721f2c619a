// Stand-in for the Minecraft server's API (Bukkit of the 1.7 era), not the real host: a YAML config of dotted paths, with defaults, read and written by SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/**
 * Keeps values in nested maps reached by dot-separated paths, with reads falling back to the
 * defaults. In this stub, any map holding "==" loads as an item stack and getStringList turns
 * every element into text; Bukkit instead resolves the "==" value to a registered class and lists
 * only strings and primitive wrappers.
 */
public class FileConfiguration {
	private Map<String, Object> root = new LinkedHashMap<>();
	private FileConfiguration defaults;

	public void setDefaults(FileConfiguration defaults) {
		this.defaults = defaults;
	}

	/** The value at a dotted path, else the defaults' value there. */
	public Object get(String path) {
		return get(path, defaults == null ? null : defaults.get(path));
	}

	public Object get(String path, Object def) {
		Object value = root;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return def;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value == null ? def : value;
	}

	@SuppressWarnings("unchecked")
	public void set(String path, Object value) {
		String[] keys = path.split("\\.");
		Map<String, Object> section = root;
		for (int i = 0; i < keys.length - 1; i++) {
			if (!(section.get(keys[i]) instanceof Map)) {
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		if (value == null) {
			section.remove(keys[keys.length - 1]);
		} else {
			section.put(keys[keys.length - 1], value);
		}
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path, double def) {
		Object value = get(path, def);
		return value instanceof Number ? ((Number) value).doubleValue() : def;
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object values = get(path);
		if (values instanceof List) {
			for (Object value : (List<?>) values) {
				list.add(String.valueOf(value));
			}
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public void load(Reader reader) {
		Object data = convert(new Yaml().load(reader), false);
		root = data instanceof Map ? (Map<String, Object>) data : new LinkedHashMap<>();
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		Files.writeString(file.toPath(), new Yaml(options).dump(convert(root, true)));
	}

	/** Converts for saving or after loading: item stacks become maps marked "==" and back, arrays become lists. */
	private static Object convert(Object value, boolean saving) {
		if (saving && value instanceof ItemStack) {
			return ((ItemStack) value).serialize();
		}
		if (!saving && value instanceof Map && ((Map<?, ?>) value).containsKey("==")) {
			return ItemStack.deserialize((Map<?, ?>) value);
		}
		if (value instanceof Object[]) {
			value = Arrays.asList((Object[]) value);
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<>();
			for (Object element : (List<?>) value) {
				list.add(convert(element, saving));
			}
			return list;
		}
		if (value instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				map.put(String.valueOf(entry.getKey()), convert(entry.getValue(), saving));
			}
			return map;
		}
		return value;
	}
}
