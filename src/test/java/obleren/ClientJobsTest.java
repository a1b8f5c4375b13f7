/*
 * Runs the game in a new JVM for each play call, with the given lines typed into its console in a
 * temporary game folder, and checks what was printed for a line picked by its index from 0. HUD
 * checks read the bar percentages printed before the FOOD element, in the order food, energy,
 * excretion, dirty, then air when the player is short of it. Screen checks click fixed coordinates
 * and read the world settings through LoadTest.settings.
 */
package obleren;

import static obleren.Console.answer;
import static obleren.Console.bars;
import static obleren.LoadTest.settings;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The client's HUD, option screen and config, each started by the player's lines in the game's console. */
public class ClientJobsTest {
	/**
	 * Text printed for each drawn bar background, so counting it counts backgrounds, and its
	 * absence means the background is switched off.
	 */
	private static final String BACKGROUND = "uv 0 53 size 16 14";

	/**
	 * A new folder per test gives each test a new world and config; a test that plays twice in it
	 * sees what the first run saved.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String play(String... lines) throws Exception {
		return Console.play(folder.getRoot(), lines);
	}

	@Test
	public void theHudDrawsTheSurvivorBarsForTheStatusesOn() throws Exception {
		String out = play("air 150", "/obleren set energy 11", "hud", "/obleren config disable excretion", "food 0", "hud",
			"air 300", "hud", "creative on", "hud", "creative off", "/obleren config disable", "hud");
		// Energy 11 of 20 gives 55% and air 150 of 300 gives 50%, so five bars are drawn: food,
		// energy, excretion, dirty, air.
		assertEquals("100% 55% 100% 100% 50%", bars(answer(out, 2)));
		assertTrue(answer(out, 2), answer(out, 2).contains("text \"55%\" 247 183 #EFEE00\n"));
		// Only the text before FOOD is counted, and split leaves one more piece than there are
		// matches, hence the minus one.
		assertEquals(5, answer(out, 2).split("FOOD")[0].split(BACKGROUND).length - 1);
		// With excretion off its bar is gone, and food 0 shows as 0% in red where 55% was yellow.
		assertEquals("0% 55% 100% 50%", bars(answer(out, 5)));
		assertTrue(answer(out, 5), answer(out, 5).contains("text \"0%\" 221 183 #FF0000\n"));
		// Air back at 300 removes the air bar.
		assertEquals("0% 55% 100%", bars(answer(out, 7)));
		// A creative player gets the game's food and air cancelled with no bar text printed, while
		// with the mod off the game draws both.
		assertEquals("FOOD cancelled\nAIR cancelled", answer(out, 9));
		assertEquals("FOOD drawn by the game\nAIR drawn by the game", answer(out, 12));
	}

	@Test
	public void theSurvivorOptionScreenShowsAndChangesTheWorldForACreativePlayer() throws Exception {
		// Clicks 4 and 5 hit the energy "<" and status slider while in survival; the later 798 is
		// 800 less the two creative clicks at 9 and 10, so the survival clicks changed nothing.
		// Click 235 160 raises excretion from 500 to 501, 115 190 turns energy off, and 330 50, in
		// the right half of button 0, turns the mod off.
		String out = play("pause", "screen", "click 220 75", "screen", "click 75 160", "click 115 190",
			"creative on", "pause", "click 220 75", "click 75 160", "click 75 160", "click 235 160", "click 115 190", "click 330 50", "screen",
			"hud", "menu", "pause");
		assertTrue(answer(out, 1), answer(out, 1).contains("button 13 215 68 98x20 \"Survivor Option\" enabled"));
		assertEquals("screen SurvivorOptionScreen", answer(out, 2));
		String screen = answer(out, 3);
		assertEquals("\u00a7aON 800 500 80 \u00a7aON \u00a7aON \u00a7aON", settings(screen));
		// For a survival player the world controls (buttons 0, 2 and 10 here) are disabled, while
		// button 1 for the client's bar background stays enabled.
		assertTrue(screen, screen.contains("button 0 313 45 20x10 \"\" disabled\nbutton 1 313 65 20x10 \"\" enabled\nbutton 2 74 155 15x20 \"<\" disabled"));
		assertTrue(screen, screen.contains("button 10 299 185 20x10 \"\" disabled"));
		screen = answer(out, 14);
		assertEquals("\u00a7cOFF 798 501 80 \u00a7cOFF \u00a7aON \u00a7aON", settings(screen));
		// A creative player gets no disabled button.
		assertFalse(screen, screen.contains("disabled"));
		assertEquals("FOOD drawn by the game\nAIR drawn by the game", answer(out, 15));
		assertEquals("screen GuiIngameMenu", answer(out, 17));
	}

	@Test
	public void theBarBackgroundSliderIsWrittenToTheClientConfigAndReadOnTheNextStart() throws Exception {
		// Click 330 70 lands in the right half of button 1 (x 313 to 333), which turns the bar
		// background off.
		String out = play("hud", "pause", "click 220 75", "click 330 70", "hud", "quit");
		assertTrue(answer(out, 0).contains(BACKGROUND));
		assertFalse(answer(out, 4).contains(BACKGROUND));
		String config = new String(Files.readAllBytes(new File(folder.getRoot(), "config/obleren.cfg").toPath()), StandardCharsets.UTF_8);
		// The setting is saved in the client category as a boolean.
		assertTrue(config, config.matches("(?s).*client \\{\\s*B:barBackground=false\\s*}.*"));
		// The second run in the same folder starts with the background off; click 314 70, in the
		// left half, turns it back on.
		out = play("hud", "pause", "click 220 75", "screen", "click 314 70", "hud");
		assertFalse(answer(out, 0).contains(BACKGROUND));
		assertTrue(answer(out, 3), answer(out, 3).contains("Turn \u00a7cOFF\u00a7f Bar Background"));
		assertTrue(answer(out, 5).contains(BACKGROUND));
	}

	@Test
	public void aSliderIsOnInItsLeftHalfAndTheIntervalsStayWithin60To5000() throws Exception {
		// Energy sits at the 60 minimum and dirty at the 5000 maximum, so "<" at 75 160 and ">" at
		// 335 160 leave them; clicks at x 109 and 108 show where the energy slider's left half
		// ends.
		String out = play("creative on", "/obleren config set energyTick 60", "/obleren config set dirtyTick 5000", "pause", "click 220 75",
			"click 75 160", "click 335 160", "click 109 190", "screen", "click 108 190", "screen");
		// x 109 turns the energy status off and x 108 turns it on again.
		assertEquals("\u00a7aON 60 500 5000 \u00a7cOFF \u00a7aON \u00a7aON", settings(answer(out, 8)));
		assertEquals("\u00a7aON 60 500 5000 \u00a7aON \u00a7aON \u00a7aON", settings(answer(out, 10)));
	}
}
