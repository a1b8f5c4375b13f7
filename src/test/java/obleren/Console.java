package obleren;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import java.lang.Process;

/** Starts the game as its console does: a new JVM with the mod, the lines on standard input, a game folder. */
final class Console {
	/** All that the game printed: what it printed while starting, then "> line" and its answer for each line. */
	static String play(File folder, String... lines) throws IOException, InterruptedException {
		File input = new File(folder, "input.txt");
		Files.write(input.toPath(), (String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
		// Standard error is merged into standard output, so exceptions land in the text the tests
		// search.
		Process game = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
			"game.Game", "obleren.Main", folder.getPath()).redirectInput(input).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream printed = game.getInputStream();
		byte[] buffer = new byte[8192];
		// The output is read to its end before waiting, so the game never stalls on a full pipe.
		// read gives -1 at the end.
		for (int n; (n = printed.read(buffer)) > 0; ) out.write(buffer, 0, n);
		game.waitFor();
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/** What the game printed for the n-th typed line (from 0). */
	static String answer(String out, int n) {
		// Piece 0 is what was printed while starting, so typed line n is piece n + 1. The first
		// line of that piece is the typed line itself.
		String typed = out.split("\n> ")[n + 1];
		return typed.substring(typed.indexOf('\n') + 1);
	}

	/** The survivor bars' percentages drawn for the FOOD element of a "hud" answer, in order. */
	static String bars(String hud) {
		StringBuilder found = new StringBuilder();
		// A hud answer with no "FOOD " text throws here, as indexOf gives -1.
		for (String line : hud.substring(0, hud.indexOf("FOOD ")).split("\n")) {
			if (line.startsWith("text ")) found.append(found.length() == 0 ? "" : " ").append(line.split("\"")[1]);
		}
		return found.toString();
	}
}
