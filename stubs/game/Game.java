// Stand-in for the game (Minecraft 1.12.2 and Forge): the host's part only. It loads a mod as Forge does and
// lets a person play one player in a single-player world through typed lines, client and server in one process.
package game;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.lwjgl.input.Keyboard;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerWakeUpEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartedEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent.PlayerLoggedInEvent;
import net.minecraftforge.fml.relauncher.Side;

public class Game {
	private final Minecraft mc = Minecraft.func_71410_x();
	private final World clientWorld = new World(true);
	private final Object mod;
	private final MinecraftServer server;
	private final WorldServer world;
	public EntityPlayerMP player;

	/** Starts the game with the mod whose @Mod class is named, in the game folder; then reads lines until quit. */
	public static void main(String[] args) throws Exception {
		Game game = new Game(Class.forName(args[0]), new File(args.length > 1 ? args[1] : "run"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && game.type(line)) {
		}
		if (line == null) game.type("quit");
	}

	/** Loads the mod as Forge does, client side, starts the server on saves/world and brings the player in. */
	public Game(Class<?> modClass, File folder) throws Exception {
		Mod info = modClass.getAnnotation(Mod.class);
		List<Class<?>> classes = modClasses(modClass);
		CapabilityManager.INSTANCE.injectCapabilities(classes);
		for (Class<?> type : classes) if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(type);
		mod = modClass.getConstructor().newInstance();
		fire(new FMLPreInitializationEvent(Side.CLIENT, new File(folder, "config/" + info.modid() + ".cfg")));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<Item>(items -> {
			for (Item item : items) System.out.println("registered item " + item.getRegistryName());
		}));
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		fire(new FMLInitializationEvent(Side.CLIENT));
		System.out.println("loaded " + info.modid() + " (" + info.name() + " " + info.version() + ")");
		server = new MinecraftServer(new File(folder, "saves/world"));
		mc.integratedServer = server;
		world = server.func_71218_a(0);
		fire(new FMLServerStartingEvent(server));
		fire(new FMLServerStartedEvent());
		join();
	}

	/** The classes of the mod's package, as Forge finds them in the mod's folder. */
	private static List<Class<?>> modClasses(Class<?> modClass) throws Exception {
		File folder = new File(new File(modClass.getProtectionDomain().getCodeSource().getLocation().toURI()), modClass.getPackage().getName().replace('.', '/'));
		String[] names = folder.list((dir, name) -> name.endsWith(".class"));
		Arrays.sort(names);
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) classes.add(Class.forName(modClass.getPackage().getName() + "." + name.substring(0, name.length() - 6), false, modClass.getClassLoader()));
		return classes;
	}

	private void fire(Object event) throws Exception {
		for (Method method : mod.getClass().getMethods()) {
			if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(mod, event);
		}
	}

	private File playerFile() {
		// The real game names each player's file by its UUID; this host keeps one fixed file, so
		// it holds one player.
		return new File(world.folder, "playerdata/player.dat");
	}

	private void join() throws IOException {
		player = new EntityPlayerMP(world, server);
		if (playerFile().exists()) player.readFromNBT(CompressedStreamTools.read(playerFile()));
		if (mc.field_71439_g == null) mc.field_71439_g = new EntityPlayerSP(clientWorld);
		mc.func_147108_a(null);
		spawn();
		MinecraftForge.EVENT_BUS.post(new PlayerLoggedInEvent(player));
		System.out.println("player joined " + world.folder);
	}

	private void spawn() {
		mirror();
		if (!MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(player, world))) world.field_73010_i.add(player);
	}

	/** The player leaves: the player and the world are saved, and the client goes to the title screen. */
	private void leave() throws IOException {
		NBTTagCompound data = new NBTTagCompound();
		player.writeToNBT(data);
		CompressedStreamTools.write(data, playerFile());
		world.field_73010_i.remove(player);
		world.getPerWorldStorage().save();
		mc.func_147108_a(new GuiMainMenu());
		System.out.println("saved");
	}

	/** The client's copy of the player follows the server's. */
	private void mirror() {
		// In the real game the client learns of the server's player through network packets; here
		// only food level, air and creative are copied, after spawning and after each typed line.
		EntityPlayerSP copy = mc.field_71439_g;
		copy.func_71024_bL().foodLevel = player.func_71024_bL().foodLevel;
		copy.air = player.air;
		copy.creative = player.creative;
	}

	/** One typed line; false once the game has quit. */
	public boolean type(String line) {
		System.out.println("> " + line);
		String[] words = line.trim().split("\\s+");
		try {
			if (!act(words, line.trim())) return false;
		} catch (Exception e) {
			System.out.println("error: " + e);
		}
		mirror();
		return true;
	}

	private boolean act(String[] words, String line) throws Exception {
		GuiScreen screen = mc.currentScreen;
		switch (words[0]) {
		case "tick":
			// Time passes only on tick lines, where the real game ticks twenty times a second on
			// its own.
			for (int i = Integer.parseInt(words[1]); i > 0; i--) tick();
			break;
		case "sleep":
			// Only the flag is set; the real game needs a bed and posts a sleep-in-bed event.
			player.sleeping = true;
			break;
		case "wake":
			MinecraftForge.EVENT_BUS.post(new PlayerWakeUpEvent(player));
			player.sleeping = false;
			break;
		case "food":
			player.func_71024_bL().foodLevel = MathHelper.func_76125_a(Integer.parseInt(words[1]), 0, 20);
			break;
		case "air":
			player.air = MathHelper.func_76125_a(Integer.parseInt(words[1]), 0, 300);
			break;
		case "water":
			player.inWater = words[1].equals("on");
			break;
		case "creative":
			player.creative = words[1].equals("on");
			break;
		case "attack":
			MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(player, new Entity(world)));
			break;
		case "break":
			MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(world, player));
			break;
		case "bucket":
			if (!player.field_71071_by.func_70441_a(new ItemStack(Items.field_151133_ar))) System.out.println("the inventory is full");
			break;
		case "key":
			press(Keyboard.class.getField("KEY_" + words[1].toUpperCase()).getInt(null));
			break;
		case "me":
			me();
			break;
		case "hud":
			ScaledResolution resolution = new ScaledResolution(mc);
			// Each element's Pre event is posted and nothing is drawn; the real game draws the
			// elements that were not cancelled and posts a Post event for them.
			for (RenderGameOverlayEvent.ElementType type : RenderGameOverlayEvent.ElementType.values()) {
				boolean cancelled = MinecraftForge.EVENT_BUS.post(new RenderGameOverlayEvent.Pre(type, resolution));
				System.out.println(type + (cancelled ? " cancelled" : " drawn by the game"));
			}
			break;
		case "pause":
			mc.func_147108_a(new GuiIngameMenu());
			break;
		case "menu":
			mc.func_147108_a(new GuiMainMenu());
			break;
		case "screen":
			if (screen == null) System.out.println("no screen");
			else draw(screen);
			break;
		case "click":
			if (screen == null) break;
			screen.mouseClicked(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			screen.mouseReleased(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			break;
		case "relog":
			leave();
			join();
			break;
		case "respawn":
			respawn();
			break;
		case "quit":
			leave();
			return false;
		default:
			if (line.startsWith("/")) server.executeCommand(player, line.substring(1));
			else System.out.println("unknown line: " + line);
		}
		if (mc.currentScreen != screen) System.out.println("screen " + (mc.currentScreen == null ? "closed" : mc.currentScreen.getClass().getSimpleName()));
		return true;
	}

	/** A game tick of the player: LivingUpdateEvent, then its potion effects run down. */
	private void tick() {
		// Unlike the real player update, nothing here changes food or air, so those move only
		// through the food and air lines.
		MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(player));
		for (Iterator<PotionEffect> effects = player.effects.values().iterator(); effects.hasNext(); ) {
			if (--effects.next().duration <= 0) effects.remove();
		}
	}

	private void press(int keyCode) {
		for (boolean down : new boolean[] {true, false}) {
			for (KeyBinding key : ClientRegistry.KEY_BINDINGS) if (key.keyCode == keyCode) key.pressed = down;
			MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
		}
	}

	private void me() {
		System.out.println("food " + player.func_71024_bL().func_75116_a() + ", air " + player.air + ", sleeping " + player.sleeping
			+ ", in water " + player.inWater + ", " + (player.creative ? "creative" : "survival"));
		System.out.println("effects: " + (player.effects.isEmpty() ? "none" : player.effects.values()));
		List<String> slots = new ArrayList<>();
		for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++) {
			ItemStack stack = player.field_71071_by.field_70462_a.get(i);
			if (!stack.isEmpty()) slots.add(i + ": " + stack);
		}
		System.out.println("inventory: " + (slots.isEmpty() ? "empty" : String.join(", ", slots)));
	}

	private void draw(GuiScreen screen) {
		screen.func_73863_a(0, 0, 0);
		for (GuiButton b : screen.field_146292_n) {
			System.out.println("button " + b.field_146127_k + " " + b.field_146128_h + " " + b.field_146129_i + " " + b.field_146120_f + "x" + b.field_146121_g
				+ " \"" + b.field_146126_j + "\" " + (b.field_146124_l ? "enabled" : "disabled"));
		}
	}

	/** The player dies and a new player entity takes its place. */
	private void respawn() {
		EntityPlayerMP old = player;
		world.field_73010_i.remove(old);
		player = new EntityPlayerMP(world, server);
		// Only the creative flag carries over to the new entity, where the real game's respawn
		// copies more of the old player.
		player.creative = old.creative;
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		spawn();
		System.out.println("player respawned");
	}
}
