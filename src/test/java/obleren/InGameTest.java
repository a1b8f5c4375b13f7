/*
 * Builds one Game in this JVM before the tests, which JUnit runs in name order, so each test
 * starts from the player, world and settings the previous one left. Tests call the mod's ServerAPI
 * and Data directly and feed console lines through type, which captures what the game printed by
 * swapping System.out; the class-wide temporary folder holds the world throughout.
 */
package obleren;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runners.MethodSorters;

import game.Game;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

/** Another mod's calls into the running game: a game loads a mod once, so these share one game in this JVM. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class InGameTest {
	@ClassRule
	public static TemporaryFolder folder = new TemporaryFolder();
	/**
	 * Shared by all tests: a_ leaves the statuses low, b_ leaves permission level 2 and a survival
	 * player, and c_ respawns first.
	 */
	private static Game game;

	@BeforeClass
	public static void startTheGame() throws Exception {
		game = new Game(Main.class, folder.getRoot());
	}

	/** What the game printed for these typed lines. */
	private static String type(String... lines) {
		// The real console is kept so the finally can put it back even if a line throws, and later
		// output is not swallowed.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		try {
			for (String line : lines) game.type(line);
		} finally {
			System.setOut(console);
		}
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	@Test
	public void a_anotherModReadsAndSetsEachValueAndTimerAndHearsEachOutOfStatus() {
		EntityPlayerMP player = game.player;
		ObleRen.ServerAPI.setEnergy(player, 3);
		ObleRen.ServerAPI.setExcretion(player, 25);
		ObleRen.ServerAPI.setDirty(player, -1);
		ObleRen.ServerAPI.settEnergy(player, 11);
		ObleRen.ServerAPI.settExcretion(player, 12);
		ObleRen.ServerAPI.settDirty(player, 13);
		// Setters clamp to 0 to 20: excretion 25 reads back as 20 and dirty -1 as 0, while the
		// three timers read back as set.
		assertEquals(Arrays.asList(3, 20, 0, 11, 12, 13), Arrays.asList(ObleRen.ServerAPI.getEnergy(player), ObleRen.ServerAPI.getExcretion(player),
			ObleRen.ServerAPI.getDirty(player), ObleRen.ServerAPI.gettEnergy(player), ObleRen.ServerAPI.gettExcretion(player), ObleRen.ServerAPI.gettDirty(player)));
		// Food full, energy 3 of 20 is 15%, excretion 20 is 100%, dirty 0 is 0%.
		assertEquals("100% 15% 100% 0%", Console.bars(type("hud")));

		List<String> heard = new ArrayList<>();
		// The listener reads each value when it is called, so every heard string records the value
		// at that moment.
		ObleRen.ServerAPI.registerOutOfEvent(new ObleRen.ServerAPI.IOutStatusEvent() {
			public void outOfEnergy(EntityPlayerMP p) {
				heard.add("energy " + ObleRen.ServerAPI.getEnergy(p));
			}

			public void outOfExcretion(EntityPlayerMP p) {
				heard.add("excretion " + ObleRen.ServerAPI.getExcretion(p));
			}

			public void outOfDirty(EntityPlayerMP p) {
				heard.add("dirty " + ObleRen.ServerAPI.getDirty(p));
			}
		});
		ObleRen.ServerAPI.setEnergy(player, 0);
		ObleRen.ServerAPI.setExcretion(player, 0);
		ObleRen.ServerAPI.setDirty(player, 20);
		type("tick 1");
		// One tick with energy 0, excretion 0 and dirty 20 reports energy and excretion.
		assertEquals(Arrays.asList("energy 0", "excretion 0"), heard);
		heard.clear();
		type("tick 1");
		// The second tick reports energy again and now dirty at 0, but not excretion;
		// ServerJobsTest shows a player out of excretion with excretion full and dirty at 0% after
		// one tick.
		assertEquals(Arrays.asList("energy 0", "dirty 0"), heard);
	}

	@Test
	public void b_theCommandAndTheOptionScreenNeedPermissionLevel2() {
		// The stub server's permission level decides whether the command and the world options are
		// allowed.
		MinecraftServer server = game.player.func_184102_h();
		server.permissionLevel = 1;
		assertEquals("> /obleren set energy 7\nchat: You do not have permission to use this command.\n", type("/obleren set energy 7"));
		// Click 80 160 would lower the energy interval and 110 188 toggle the energy status; the
		// check shows 800 and on, so at level 1 the screen changed nothing.
		type("creative on", "pause", "click 220 75", "click 80 160", "click 110 188", "creative off");
		assertEquals(Arrays.asList(800, true), Arrays.asList(Data.Server.World.getxEnergy(game.player.func_71121_q()), Data.Server.World.getsEnergy(game.player.func_71121_q())));
		// Back to 2 so the command works here and in c_.
		server.permissionLevel = 2;
		type("/obleren set energy 7");
		assertEquals(7, ObleRen.ServerAPI.getEnergy(game.player));
	}

	@Test
	public void c_theCancelCallsStopTheModsOwnTickingAndEffects() {
		// Respawn gives full statuses after a_ drained them, and the 60-tick intervals would
		// change each status within the 200 ticks below if ticking still ran.
		type("respawn", "/obleren config set energyTick 60", "/obleren config set excretionTick 60", "/obleren config set dirtyTick 60");
		EntityPlayerMP player = game.player;
		ObleRen.ServerAPI.cancelAllWorking();
		// Each line would otherwise move a status: a full stomach lowers excretion, water raises
		// dirty, sleep raises energy and waking fills it, and the 100 attacks lower dirty.
		type("food 20", "tick 200", "water on", "tick 200", "water off", "sleep", "/obleren set energy 5", "tick 100", "wake");
		for (int i = 0; i < 100; i++) type("attack");
		assertEquals(Arrays.asList(5, 20, 20), Arrays.asList(ObleRen.ServerAPI.getEnergy(player), ObleRen.ServerAPI.getExcretion(player), ObleRen.ServerAPI.getDirty(player)));
		// With excretion 3, key V still turns the bucket into a poo bucket in slot 0, but
		// excretion stays 3.
		type("/obleren set excretion 3", "bucket", "key V");
		assertEquals(3, ObleRen.ServerAPI.getExcretion(player));
		assertTrue(type("me").contains("inventory: 0: 1 obleren:poo_bucket"));
		// All three at 0 for a tick stay at 0 and give no effect, where ServerJobsTest shows
		// blindness or poison.
		type("/obleren set energy 0", "/obleren set excretion 0", "/obleren set dirty 0", "tick 1");
		assertEquals(Arrays.asList(0, 0, 0), Arrays.asList(ObleRen.ServerAPI.getEnergy(player), ObleRen.ServerAPI.getExcretion(player), ObleRen.ServerAPI.getDirty(player)));
		assertTrue(type("me").contains("effects: none"));
	}
}
