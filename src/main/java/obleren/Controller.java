/*
 * Client-only setup. It registers an excrete key binding that defaults to V, reads the
 * barBackground option into realBackground, and on key input sends a restExcretion message to the
 * server through Network. registerKeyBoard must run before onKeyInput can fire, because the
 * handler reads the excrete field directly.
 */
package obleren;

import java.io.File;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public class Controller {

	public static KeyBinding excrete;
	public static boolean realBackground;
	
	public static void registerKeyBoard() {
		excrete = new KeyBinding("key.excrete", Keyboard.KEY_V, "key.categories.excrete");
		ClientRegistry.registerKeyBinding(excrete);
	}
	
	public static void registerConfig(File configFile) {
		Configuration config = new Configuration(configFile);
		try {
			config.load();
			// Yields true when the entry is absent; finally still runs after the early return, so
			// any entry this read creates is saved.
			realBackground = config.getBoolean("barBackground", "General", true, "Bar Background");
		} catch(Exception e) {
			// an unreadable config leaves the current setting in place
			return;
		} finally {
			if(config.hasChanged()) {
				config.save();
			}
		}
	}
	
	@SubscribeEvent
	public void onKeyInput(InputEvent.KeyInputEvent event) {
		// Sends one message for each key input event in which the binding reports true.
		if(excrete.func_151470_d()) {
			Network.sendToServer(new Network.Server.restExcretion());
		}
	}
	
}
