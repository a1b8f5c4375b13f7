// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Boolean properties in categories, kept in a text file as "category {" ... "B:name=value" ... "}". */
public class Configuration {
	private final File file;
	private final Map<String, Map<String, Property>> categories = new LinkedHashMap<>();

	public Configuration(File file) {
		// Unlike Forge, whose constructor already loads the file, this stub reads nothing until
		// load() is called.
		this.file = file;
	}

	public void load() {
		categories.clear();
		if (!file.exists()) return;
		try {
			String category = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.endsWith("{")) category = line.substring(0, line.length() - 1).trim();
				else if (line.equals("}")) category = null;
				else if (category != null && line.startsWith("B:") && line.contains("=")) {
					categories.computeIfAbsent(category, c -> new LinkedHashMap<>())
						.put(line.substring(2, line.indexOf('=')), new Property(line.substring(line.indexOf('=') + 1), false));
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public boolean getBoolean(String name, String category, boolean defaultValue, String comment) {
		// The comment is ignored here, and any value other than "true" reads as false, whereas
		// Forge stores the comment and returns the default for a value that is not a boolean.
		return Boolean.parseBoolean(get(category, name, defaultValue).value);
	}

	/** The property, added with its default when absent. */
	public Property get(String category, String key, boolean defaultValue) {
		return categories.computeIfAbsent(category, c -> new LinkedHashMap<>())
			.computeIfAbsent(key, k -> new Property(String.valueOf(defaultValue), true));
	}

	public boolean hasChanged() {
		return categories.values().stream().anyMatch(c -> c.values().stream().anyMatch(p -> p.changed));
	}

	public void save() {
		List<String> lines = new ArrayList<>();
		lines.add("# Configuration file");
		categories.forEach((category, properties) -> {
			lines.add("");
			lines.add(category + " {");
			properties.forEach((name, property) -> {
				lines.add("    B:" + name + "=" + property.value);
				property.changed = false;
			});
			lines.add("}");
		});
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
