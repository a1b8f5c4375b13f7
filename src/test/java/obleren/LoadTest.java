/*
 * Starts the game in a new JVM through Console.play and checks what the mod sets up at start, and
 * which world settings a first and a later start in the same folder show.
 */
package obleren;

import static obleren.Console.answer;
import static obleren.Console.play;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoadTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Everything Main sets up is there once the game has started. */
	@Test
	public void theModLoads() throws Exception {
		// Only quit is typed, so everything before its echo is start-up output.
		String out = play(folder.getRoot(), "quit");
		String started = out.substring(0, out.indexOf("> quit"));
		// Each string must appear somewhere in the start-up output; the model line includes its
		// newline, so nothing may follow the variant on that line.
		for (String part : new String[] {"obleren#0 setConfig for the SERVER", "obleren#1 callConfig for the SERVER",
				"obleren#2 restExcretion for the SERVER", "obleren#3 setStatus for the CLIENT", "obleren#4 callConfig for the CLIENT",
				"obleren#5 sendCheck for the CLIENT", "event bus: obleren.Display$Overlay", "event bus: obleren.Controller",
				"event bus: obleren.Process", "capability obleren.Data$Server$IStatus", "key key.excrete (47)",
				"item obleren:poo_bucket", "model of obleren:poo_bucket 0: obleren:poo_bucket#inventory\n", "command /obleren", "player joined"}) {
			assertTrue(part + " in:\n" + started, started.contains(part));
		}
		// No start-up line may report anything missing or an error.
		assertFalse(started, started.contains("missing") || started.contains("error"));
		assertTrue(new File(folder.getRoot(), "config/obleren.cfg").isFile());
	}

	/** A new world starts with the mod on, 800/500/80 and every status on; a later start keeps changes. */
	@Test
	public void aNewWorldGetsTheDefaultsAndKeepsWhatChanged() throws Exception {
		// Answer 3 is the screen line, printed before the two config commands, so it shows a new
		// world's defaults.
		String first = play(folder.getRoot(), "creative on", "pause", "click 220 75", "screen",
			"/obleren config set energyTick 100", "/obleren config disable dirty", "quit");
		assertEquals("\u00a7aON 800 500 80 \u00a7aON \u00a7aON \u00a7aON", settings(answer(first, 3)));
		// The same folder again: energyTick 100 and dirty off were saved with the world.
		String second = play(folder.getRoot(), "creative on", "pause", "click 220 75", "screen", "quit");
		assertEquals("\u00a7aON 100 500 80 \u00a7aON \u00a7aON \u00a7cOFF", settings(answer(second, 3)));
	}

	/** The option screen's world settings: mod on/off, the three intervals, the three statuses. */
	static String settings(String screen) {
		// replaceAll matches the whole screen and keeps only the word between "Turn " and the mod
		// label, such as §aON; if no such label is printed, the whole screen text stays.
		StringBuilder found = new StringBuilder(screen.replaceAll("(?s).*Turn (\\S+)\u00a7f This mod.*", "$1"));
		for (String line : screen.split("\n")) {
			// Centered texts on row 160 are the three intervals and on row 205 the three statuses,
			// appended in printed order, as in "§aON 800 500 80 §aON §aON §aON".
			if (line.matches("centered text \"[^\"]*\" \\d+ (160|205) .*")) found.append(" ").append(line.split("\"")[1]);
		}
		return found.toString();
	}
}
