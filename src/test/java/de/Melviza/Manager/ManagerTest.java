/*
 * Drives the plug-in end to end through console lines: each test starts a fresh server on a
 * temporary folder, joins players, types commands and compares the exact text the server prints.
 * The run helper clears the capture before each batch, so an assertion sees only that batch's
 * output. The restart test checks that balances and homes survive onDisable followed by a fresh
 * load on the same folder.
 */
package de.Melviza.Manager;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.Server;

/** Loads the plug-in from its plugin.yml into the stand-in server and types console lines. */
class ManagerTest {

	/**
	 * JUnit gives each test a new empty directory, so nothing one test saves is seen by another.
	 */
	@TempDir
	File folder;
	/**
	 * Captures both chat lines and console replies; it is read back as UTF-8 because messages hold
	 * § and umlauts.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@BeforeEach
	void start() throws Exception {
		// Autoflush pushes each println into the buffer before run reads it.
		server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		// The plugin.yml comes from the test classpath, so the built plug-in's main class and
		// commands are used.
		server.load(getClass().getClassLoader());
	}

	String run(String... lines) throws Exception {
		// Resetting first drops output from earlier lines, such as join messages, that the caller
		// does not assert on.
		out.reset();
		for (String line : lines) {
			server.run(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	@Test
	void newPlayerGets300OnlyOnce() throws Exception {
		// The first join prints 300, and the second join prints nothing, so the starting money is
		// given only once.
		assertEquals("[Alice] 300\n", run("join Alice"));
		assertEquals("", run("join Alice"));
		assertEquals("[Alice] §7Du hast §c300 §9Geld§7.\n", run("Alice /money"));
		run("join Bob", "Alice /pay Bob 300");
		// Alice paid all 300 to Bob, and rejoining does not refill her: 300 - 300 = 0.
		assertEquals("[Alice] §7Du hast §c0 §9Geld§7.\n", run("join Alice", "Alice /money"));
	}

	@Test
	void moneyShowsBalance() throws Exception {
		run("join Alice", "join Bob");
		assertEquals("[Alice] §7Du hast §c300 §9Geld§7.\n", run("Alice /money"));
		// 300 - 100 leaves 200.
		run("Alice /pay Bob 100");
		assertEquals("[Alice] §7Du hast §c200 §9Geld§7.\n", run("Alice /money"));
		assertEquals("[Alice] §7Benutzung: §9/money§8.\n", run("Alice /money x"));
	}

	@Test
	void payMovesMoneyAndAnswersErrors() throws Exception {
		run("join Alice", "join Bob");
		// The lower-case "bob" still reaches Bob, because players are looked up by lower-case
		// name.
		assertEquals("[Alice] §7Du hast dem Spieler §9Bob§c100§7 gegeben\n[Bob] §7Du hast §c100§7 von §9Alice§7 bekommen.\n", run("Alice /pay bob 100"));
		// Both a non-number and 0 count as an invalid amount.
		assertEquals("[Alice] §7Bitte gebe eine Zahl an!\n".repeat(2), run("Alice /pay Bob x", "Alice /pay Bob 0"));
		assertEquals("[Alice] §7Der Spieler ist nicht online.\n", run("Alice /pay Carl 5"));
		// After paying 100, Alice holds 200, so 201 is one too many.
		assertEquals("[Alice] §7Du hast zu wenig §9Geld§7.\n", run("Alice /pay Bob 201"));
		assertEquals("[Alice] §7Benutzung: §9/pay §8<§9Spieler§8> <§9Zahl§8>.\n", run("Alice /pay Bob"));
		// The failed attempts moved nothing: Alice has 300 - 100 = 200 and Bob has 300 + 100 =
		// 400.
		assertEquals("[Alice] §7Du hast §c200 §9Geld§7.\n[Bob] §7Du hast §c400 §9Geld§7.\n", run("Alice /money", "Bob /money"));
	}

	@Test
	void pingShowsJoinPing() throws Exception {
		run("join Alice 42");
		assertEquals("[Alice] §7Dein §9Ping §7beträgt §c42§7ms.\n", run("Alice /ping"));
	}

	@Test
	void ownHomes() throws Exception {
		// base is set at the join spot 0, 64, 0 before the move, so the teleport below lands
		// there, not at 10, 70, -5.
		run("join Alice", "Alice /home set base", "move Alice world 10 70 -5");
		assertEquals("[Alice] §7Du hast bereits einen §9Home §7mit diesem Namen erstellt\n", run("Alice /home set base"));
		assertEquals("[Alice] §7Du hast einen §9Home §7mit dem Namen §9b§7 gesetzt.\n", run("Alice /home set b"));
		assertEquals("[Alice] §7Du bist nun bei dem Home §9base§7.\nworld 0.0 64.0 0.0\n", run("Alice /home tp base", "where Alice"));
		// Teleporting to b first moves Alice away, so ending in the nether proves that edit
		// rewrote base to her position at that time.
		run("move Alice world_nether 1 2 3", "Alice /home edit base", "Alice /home tp b", "Alice /home tp base");
		assertEquals("world_nether 1.0 2.0 3.0\n", run("where Alice"));
		// b is listed before base, although base was set first.
		assertEquals("[Alice] \n[Alice] §7Name: §9b\n[Alice] §7Name: §9base\n[Alice] \n", run("Alice /home list"));
		run("Alice /home remove base");
		assertEquals("[Alice] §7Du hast keinen §9Home §7mit dem Namen.\n[Alice] \n[Alice] §7Name: §9b\n[Alice] \n", run("Alice /home tp base", "Alice /home list"));
	}

	@Test
	void publicHomes() throws Exception {
		run("join Alice", "join Bob", "move Alice world 10 70 -5");
		// Creating a public home is announced to every online player.
		assertEquals("[Alice] §7Ein neuer §9PublicHome §7mit dem Namen §9spawn§7 wurde erstellt.\n[Bob] §7Ein neuer §9PublicHome §7mit dem Namen §9spawn§7 wurde erstellt.\n", run("Alice /home public set spawn"));
		assertEquals("[Bob] §7Du hast bereits einen §9Home §7mit diesem Namen erstellt\n", run("Bob /home public set spawn"));
		assertEquals("[Bob] §7Du bist nun bei dem Home §9spawn§7.\nworld 10.0 70.0 -5.0\n", run("Bob /home public tp spawn", "where Bob"));
		// Bob edits the home Alice created, and Alice then lands at his spot in the end.
		run("Alice /home public set s", "move Bob world_the_end 1 2 3", "Bob /home public edit spawn", "Alice /home public tp spawn");
		assertEquals("world_the_end 1.0 2.0 3.0\n", run("where Alice"));
		assertEquals("[Alice] \n[Alice] §7Name: §9s\n[Alice] §7Name: §9spawn\n[Alice] \n", run("Alice /home public list"));
		assertEquals("[Alice] §7Ein §9PublicHome §7mit dem Namen §9spawn§7 wurde gelöscht.\n[Bob] §7Ein §9PublicHome §7mit dem Namen §9spawn§7 wurde gelöscht.\n", run("Bob /home public remove spawn"));
		// A second removal finds nothing to delete.
		assertEquals("[Bob] §7Du hast keinen §9Home §7mit dem Namen.\n", run("Bob /home public remove spawn"));
	}

	@Test
	void restartKeepsMoneyAndHomes() throws Exception {
		// Alice pays 50, so 250 is expected after the restart.
		run("join Alice", "join Bob", "Alice /pay Bob 50", "Alice /home set base", "Alice /home public set spawn");
		server.stop();
		start();
		assertEquals("[Alice] §7Du hast §c250 §9Geld§7.\n[Alice] \n[Alice] §7Name: §9base\n[Alice] \n[Alice] \n[Alice] §7Name: §9spawn\n[Alice] \n",
				run("join Alice", "Alice /money", "Alice /home list", "Alice /home public list"));
	}
}
