// Stand-in for the Bukkit API, which no reachable registry serves.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
	private final File file;
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists()) {
				flatten("", new Yaml().load(Files.readString(file.toPath())));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean value) {
		copyDefaults = value;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public String getString(String path) {
		return Objects.toString(values.containsKey(path) ? values.get(path) : defaults.get(path), null);
	}

	public boolean getBoolean(String path) {
		return Boolean.parseBoolean(getString(path));
	}

	private void flatten(String prefix, Object node) {
		if (node instanceof Map) {
			((Map<?, ?>) node).forEach((key, value) -> flatten(prefix + key + ".", value));
		} else if (!prefix.isEmpty()) {
			values.put(prefix.substring(0, prefix.length() - 1), node);
		}
	}

	/**
	 * Bukkit's FileConfiguration saves only through save(File) or save(String); this stub writes
	 * to the file it was built with.
	 */
	public void save() {
		Map<String, Object> all = new LinkedHashMap<>(copyDefaults ? defaults : Map.of()), root = new LinkedHashMap<>();
		all.putAll(values);
		all.forEach((path, value) -> {
			String[] keys = path.split("\\.");
			Map<String, Object> node = root;
			for (int i = 0; i < keys.length - 1; i++) {
				node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
			}
			node.put(keys[keys.length - 1], value);
		});
		file.getParentFile().mkdirs();
		try {
			Files.writeString(file.toPath(), new Yaml().dumpAsMap(root));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
