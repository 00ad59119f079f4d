/* Stand-in for the Bukkit server API, not the real one. */
package org.bukkit.configuration.file;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	public static class Options {
		/**
		 * The flag is ignored. Lookups fall back to the defaults anyway, but nothing is copied
		 * into the values as in Bukkit.
		 */
		public Options copyDefaults(boolean value) {
			return this;
		}
	}

	private final Map<?, ?> values;
	private final Map<?, ?> defaults;
	private final Options options = new Options();

	public FileConfiguration(InputStream values, InputStream defaults) throws IOException {
		this.values = load(values);
		this.defaults = load(defaults);
	}

	private static Map<?, ?> load(InputStream in) throws IOException {
		if (in == null) return Collections.emptyMap();
		try {
			Map<?, ?> map = new Yaml().load(in);
			return map == null ? Collections.emptyMap() : map;
		} finally {
			in.close();
		}
	}

	private static Object find(Map<?, ?> map, String path) {
		Object value = map;
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}

	private Object get(String path) {
		Object value = find(values, path);
		return value != null ? value : find(defaults, path);
	}

	public Options options() {
		return options;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	public List<String> getStringList(String path) {
		Object value = get(path);
		List<String> list = new ArrayList<String>();
		if (value instanceof List) {
			for (Object item : (List<?>) value) list.add(String.valueOf(item));
		}
		return list;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
}
