/*
 * Plays the game in a new JVM per play call, with typed lines that set statuses, run ticks,
 * attack, break, sleep and use the /obleren command, and checks hud bars, the effects and
 * inventory from me, and chat answers by line index. Bars print as food, energy, excretion and
 * dirty, each value from 0 to 20 shown as five times that value in percent, so 19 is 95%.
 */
package obleren;

import static obleren.Console.answer;
import static obleren.Console.bars;
import static obleren.Console.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The server's statuses, timers, effects and command, each started by the player's lines in the game's console. */
public class ServerJobsTest {
	/**
	 * A new folder per test; the first test plays twice in it, so its second start loads what the
	 * first run's quit saved.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String play(String... lines) throws Exception {
		return Console.play(folder.getRoot(), lines);
	}

	/**
	 * Flattens strings and lists of strings, such as nCopies of one line, into one array in order;
	 * any other part fails the cast.
	 */
	private static String[] lines(Object... parts) {
		List<String> lines = new ArrayList<>();
		for (Object part : parts) {
			if (part instanceof List) for (Object line : (List<?>) part) lines.add((String) line);
			else lines.add((String) part);
		}
		return lines.toArray(new String[0]);
	}

	@Test
	public void thePlayersStatusAndTimersAreKeptOverRelogAndRestart() throws Exception {
		// Energy 5 with a 60-tick interval: 30 ticks, a relog, then 31 more make 61, and energy
		// drops to 4 (20%) only because the count survived the relog.
		String out = play("/obleren set energy 5", "/obleren set excretion 7", "/obleren set dirty 9",
			"/obleren config set energyTick 60", "tick 30", "relog", "tick 31", "hud");
		assertEquals("100% 20% 35% 45%", bars(answer(out, 7)));
		// A new run in the same folder, after the first run's quit saved, shows the same bars:
		// excretion 7 is 35% and dirty 9 is 45%.
		assertEquals("100% 20% 35% 45%", bars(answer(play("hud"), 0)));
	}

	@Test
	public void theClientIsToldOnLoginAndAfterRespawn() throws Exception {
		// Energy 5 shows as 25%; after respawn the new player's bars are full again on the client.
		String out = play("hud", "/obleren set energy 5", "hud", "respawn", "hud");
		assertEquals("100% 100% 100% 100%", bars(answer(out, 0)));
		assertEquals("100% 25% 100% 100%", bars(answer(out, 2)));
		assertEquals("100% 100% 100% 100%", bars(answer(out, 4)));
	}

	@Test
	public void energyFallsAwakeRisesTwiceAsFastAsleepAndFillsOnWaking() throws Exception {
		// With a 60-tick interval energy stays full for 60 ticks and drops to 19 (95%) on the
		// 61st; asleep at 10 it stays 50% for 30 ticks and reaches 11 (55%) on the 31st, and
		// waking fills it.
		String out = play("/obleren config set energyTick 60", "tick 60", "hud", "tick 1", "hud",
			"/obleren set energy 10", "sleep", "tick 30", "hud", "tick 1", "hud", "wake", "hud");
		assertEquals("100% 100% 100% 100%", bars(answer(out, 2)));
		assertEquals("100% 95% 100% 100%", bars(answer(out, 4)));
		assertEquals("100% 50% 100% 100%", bars(answer(out, 8)));
		assertEquals("100% 55% 100% 100%", bars(answer(out, 10)));
		assertEquals("100% 100% 100% 100%", bars(answer(out, 12)));
	}

	@Test
	public void excretionFallsOnAFullStomachAndKeyVTurnsABucketIntoAPooBucket() throws Exception {
		// Food 19 for 61 ticks leaves excretion full and only shows food at 95%; at food 20 the
		// same ticks drop excretion to 19 (95%).
		String out = play("/obleren config set excretionTick 60", "food 19", "tick 61", "hud", "food 20", "tick 61", "hud",
			"bucket", "bucket", "key V", "me", "hud");
		assertEquals("95% 100% 100% 100%", bars(answer(out, 3)));
		assertEquals("100% 100% 95% 100%", bars(answer(out, 6)));
		// The two buckets stack in slot 0; key V turns one into a poo bucket in slot 1 and
		// excretion is full again.
		assertTrue(answer(out, 10), answer(out, 10).contains("inventory: 0: 1 minecraft:bucket \"item.bucket.name\", 1: 1 obleren:poo_bucket \"Poo Bucket\""));
		assertEquals("100% 100% 100% 100%", bars(answer(out, 11)));
	}

	@Test
	public void dirtyFallsWithAttacksAndBrokenBlocksAndRisesInWater() throws Exception {
		// Answer 61 follows 30 attacks and 30 breaks, 60 actions with no change, and the 61st
		// action drops dirty to 19; in water dirty stays for 30 ticks and rises on the 31st, half
		// the interval.
		String out = play(lines("/obleren config set dirtyTick 60", Collections.nCopies(30, "attack"), Collections.nCopies(30, "break"),
			"hud", "break", "hud", "water on", "tick 30", "hud", "tick 1", "hud"));
		assertEquals("100% 100% 100% 100%", bars(answer(out, 61)));
		assertEquals("100% 100% 100% 95%", bars(answer(out, 63)));
		assertEquals("100% 100% 100% 95%", bars(answer(out, 66)));
		assertEquals("100% 100% 100% 100%", bars(answer(out, 68)));
	}

	@Test
	public void outOfAStatusBlindsEmptiesOrPoisonsButNotACreativePlayer() throws Exception {
		String out = play("/obleren set energy 0", "tick 1", "me", "respawn", "/obleren set excretion 0", "tick 1", "me", "hud",
			"respawn", "creative on", "/obleren set energy 0", "/obleren set dirty 0", "tick 1", "me");
		// 299 is an effect given during the tick with 300, then counted down once by the same
		// tick.
		assertTrue(answer(out, 2), answer(out, 2).contains("effects: [blindness 299]\n"));
		assertTrue(answer(out, 6), answer(out, 6).contains("effects: [poison 299]\n"));
		// Running out of excretion leaves excretion full and dirty at 0%.
		assertEquals("100% 100% 100% 0%", bars(answer(out, 7)));
		// A creative player at energy 0 and dirty 0 gets no effect.
		assertTrue(answer(out, 13), answer(out, 13).contains("effects: none\n"));
	}

	@Test
	public void theCommandSetsClampsConfiguresAndExplainsEachWrongArgument() throws Exception {
		String out = play("/obleren set energy 25", "/obleren set excretion -3", "/obleren set dirty 4", "hud",
			"/obleren set excretion max", "/obleren set dirty max", "/obleren set energy 3", "hud",
			"/obleren config set energyTick 30", "/obleren config set excretionTick 9000", "/obleren config set dirtyTick 70",
			"/obleren config disable energy", "pause", "click 220 75", "screen",
			"/obleren config enable energy", "/obleren config disable", "hud", "/obleren config enable", "hud",
			"/obleren", "/obleren set energy x", "/obleren set excretion x", "/obleren set dirty x", "/obleren set water 1",
			"/obleren set energy", "/obleren config set energyTick", "/obleren config set excretionTick x",
			"/obleren config set dirtyTick x", "/obleren config set waterTick 1", "/obleren config set", "/obleren config disable water",
			"/obleren config enable water", "/obleren config reset x", "/obleren reset x", "/obleren set energy 1 2 3");
		// Energy 25 clamps to 20 (100%), excretion -3 to 0, and dirty 4 is 20%.
		assertEquals("100% 100% 0% 20%", bars(answer(out, 3)));
		// max fills excretion and dirty, and energy 3 is 15%.
		assertEquals("100% 15% 100% 100%", bars(answer(out, 7)));
		// Interval 30 clamps up to 60 and 9000 down to 5000, while 70 is kept; energy shows off
		// from the disable command.
		assertEquals("\u00a7aON 60 5000 70 \u00a7cOFF \u00a7aON \u00a7aON", LoadTest.settings(answer(out, 14)));
		// With the mod off the game draws food and air; on again, answer 19 shows the same bars as
		// answer 7, so values were kept.
		assertTrue(answer(out, 17).contains("FOOD drawn by the game\nAIR drawn by the game"));
		assertEquals("100% 15% 100% 100%", bars(answer(out, 19)));
		// The bare command prints ten lines of help.
		assertEquals(10, answer(out, 20).split("\n").length);
		List<String> told = new ArrayList<>();
		// Answers 21 to 35 are one wrong command each; text from " :" on is cut, so only the first
		// part of each chat line is compared.
		for (int i = 21; i <= 35; i++) told.add(answer(out, i).trim().replaceAll(" :.*", ""));
		// A missing value after set energy gets the top-level usage, config reset x the config set
		// usage, reset x the config usage, and extra words after a valid set the hint to run
		// /obleren.
		assertEquals(Arrays.asList("chat: /obleren set energy [value|max]", "chat: /obleren set excretion [value|max]",
			"chat: /obleren set dirty [value|max]", "chat: /obleren set [energy|excretion|dirty] [value|max]", "chat: /obleren [set|config]",
			"chat: /obleren config set energyTick [value]", "chat: /obleren config set excretionTick [value]",
			"chat: /obleren config set dirtyTick [value]", "chat: /obleren config set [energyTick|excretionTick|dirtyTick]",
			"chat: /obleren config set [energyTick|excretionTick|dirtyTick]", "chat: /obleren config disable [energy|excretion|dirty]",
			"chat: /obleren config enable [energy|excretion|dirty]", "chat: /obleren config set [energyTick|excretionTick|dirtyTick]",
			"chat: /obleren config [disable|enable|set]",
			"chat: Please /obleren for check the command."), told);
	}

	@Test
	public void aStatusOrTheModSwitchedOffChangesNothing() throws Exception {
		// Energy off: set energy 0 and 61 ticks leave it full with no effect. Mod off: dirty 0, a
		// full stomach for 200 ticks, key V and an attack leave every bar full.
		String out = play("/obleren config set energyTick 60", "/obleren config disable energy", "/obleren set energy 0", "tick 61",
			"me", "/obleren config enable energy", "hud", "/obleren config disable", "/obleren set dirty 0", "food 20", "tick 200",
			"key V", "attack", "/obleren config enable", "hud", "me");
		assertTrue(answer(out, 4), answer(out, 4).contains("effects: none\n"));
		assertEquals("100% 100% 100% 100%", bars(answer(out, 6)));
		assertEquals("100% 100% 100% 100%", bars(answer(out, 14)));
		assertTrue(answer(out, 15), answer(out, 15).contains("effects: none\n"));
	}

	@Test
	public void aPooBucketIsDroppedWhenTheInventoryIsFull() throws Exception {
		String out = play(lines("/obleren set excretion 5", Collections.nCopies(36 * 16, "bucket"), "bucket", "key V", "hud"));
		assertEquals("the inventory is full", answer(out, 577));
		assertEquals("dropped 1 obleren:poo_bucket \"Poo Bucket\"", answer(out, 578));
		assertEquals("100% 100% 100% 100%", bars(answer(out, 579)));
	}
}
