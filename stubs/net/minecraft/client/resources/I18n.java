// Stand-in for the game (Minecraft 1.12.2 and Forge): written from the mod's calls, not the real class.
package net.minecraft.client.resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;

/** The texts of every assets/<domain>/lang/en_us.lang in the folders on the classpath. */
public class I18n {
	private static final Properties TEXTS = new Properties();

	static {
		try {
			for (URL assets : Collections.list(I18n.class.getClassLoader().getResources("assets"))) {
				File[] domains = "file".equals(assets.getProtocol()) ? new File(assets.toURI()).listFiles() : null;
				for (File domain : domains == null ? new File[0] : domains) {
					File lang = new File(domain, "lang/en_us.lang");
					if (!lang.isFile()) continue;
					try (Reader reader = new InputStreamReader(new FileInputStream(lang), StandardCharsets.UTF_8)) {
						TEXTS.load(reader);
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String func_135052_a(String key, Object... args) {
		String text = TEXTS.getProperty(key);
		return text == null ? key : String.format(text, args);
	}
}
