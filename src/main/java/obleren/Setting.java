/*
 * Holds the client option barBackground. init loads it from a Forge Configuration file, and
 * saveConfig writes it back. Before init runs, saveConfig changes only the in-memory field.
 */
package obleren;

import java.io.File;

import net.minecraftforge.common.config.Configuration;

public class Setting {
	public static boolean realBackground = true;
	
	static Configuration config;
	public static void init(File configFile) {
		config = new Configuration(configFile);
        config.load();
        realBackground = config.getBoolean("barBackground", "client", true, "Bar Background");
	}
	
	protected static void saveConfig(boolean barBackground) {
		realBackground = barBackground;
		if(config != null) {
            config.get("client", "barBackground", true).set(realBackground);
			config.save();
		}
	}

}
