/*
 * Hooks the mod into Forge's startup steps. Pre-init opens the network channel on both sides, and
 * on the client it also adds the overlay, the controller and the config file. Init registers the
 * Process handler, the status capability and, on the client, the key bindings. Items and models
 * are registered through static registry-event handlers. Once a server has started, the world's
 * first-start flag decides whether the default settings are written.
 */
package obleren;

import net.minecraft.item.Item;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

@Mod(modid = Main.MODID, name = Main.NAME, version = Main.VERSION)
public class Main {
	protected final static String MODID = "obleren";
	protected final static String NAME = "Real Survivor";
	protected final static String VERSION = "1.8.7";

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Registration sits before the side check, so client and server give out the same message
		// ids in the same order.
		Network.register();
		if(event.getSide().isClient()) {
			MinecraftForge.EVENT_BUS.register(new Display.Overlay());
			MinecraftForge.EVENT_BUS.register(new Controller());
			// Setting and Controller are both handed the same suggested configuration file.
			Setting.init(event.getSuggestedConfigurationFile());
			Controller.registerConfig(event.getSuggestedConfigurationFile());
		}
	}
	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		MinecraftForge.EVENT_BUS.register(new Process());
		// Data.Server.Player::new is the factory for fresh capability instances, and Storage
		// handles saving and loading them.
		CapabilityManager.INSTANCE.register(Data.Server.IStatus.class, new Data.Server.Player.Storage(), Data.Server.Player::new);
		if(event.getSide().isClient()) {
			Controller.registerKeyBoard();
	    }
	}
	@Mod.EventBusSubscriber
	protected static class RegsitrationHandler {
	    @SubscribeEvent
	    protected static void registerItems(RegistryEvent.Register<Item> event) {
	    	Objects.registerItem(event.getRegistry());
	    }
	    @SubscribeEvent
	    protected static void registerModels(ModelRegistryEvent event) {
	    	Display.Renders.renderObjects();
	    }
	}

	@Mod.EventHandler
	public void onServerStarted(FMLServerStartedEvent event) {
		// Settings are read and written on the world fetched with index 0, so every setting is
		// held in that single world.
		WorldServer world = FMLCommonHandler.instance().getMinecraftServerInstance().func_71218_a(0);
		// first start of this world: write the default settings
		if(!Data.Server.World.getFirst(world)) {
			// The flag is set before the defaults. Later restarts skip this block and keep any
			// values changed since, for example through Network.Server.setConfig.
			Data.Server.World.setFirst(world, true);
			Data.Server.World.setxCheck(world, true);
			Data.Server.World.setxEnergy(world, 800);
			Data.Server.World.setxExcretion(world, 500);
			Data.Server.World.setxDirty(world, 80);
			Data.Server.World.setsEnergy(world, true);
			Data.Server.World.setsExcretion(world, true);
			Data.Server.World.setsDirty(world, true);
		}
    }

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event) {
		// Commands can only be added while the server is starting, through the event passed in.
		Commands.register(event);
	}
}
