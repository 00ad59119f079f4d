/*
 * Drives the plugin end to end through a scripted test server that prints chat, inventories and
 * event results to one captured stream, then compares that text exactly. Before each test, a fresh
 * server loads the plugin from a new temporary folder, and two players join: Steve as op and Alex
 * without. Each run() call clears the buffer first, so an assertion sees only the output of the
 * lines passed to it. reveal() replaces the plugin's shared random source so that opening a
 * mystery spawner gives a known type.
 */
package com.dravator.mms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Random;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MysteryMobSpawnersTest {
	/**
	 * %d is the stack size; an inventory line reads material, amount, then the coloured display
	 * name.
	 */
	private static final String MYSTERY = "MOB_SPAWNER x%d §e§lMystery Mob Spawner\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() throws Exception {
		// Autoflush and UTF-8 match the decoding in run(), so the § colour codes survive the round
		// trip.
		server = new Server(new PrintStream(output, true, "UTF-8"), folder.getRoot());
		server.load(getClass().getClassLoader());
		run("join Steve op", "join Alex");
	}

	private String run(String... lines) throws Exception {
		output.reset();
		for (String line : lines) server.run(line);
		return output.toString("UTF-8");
	}

	private void reveal(final int xType) {
		// The bound is ignored. reveal(5) makes nextInt return 4, which the tests expect to give a
		// Ghast Spawner; 1 gives Blaze and 9 gives Pig Zombie.
		Core.get.random = new Random() {
			@Override
			public int nextInt(int bound) {
				return xType - 1;
			}
		};
	}

	@Test
	public void enableWritesConfigAndRegistersAlias() throws Exception {
		File config = new File(folder.getRoot(), "plugins/MysteryMobSpawners/config.yml");
		assertTrue(new String(Files.readAllBytes(config.toPath()), "UTF-8").contains("Allow-MysterySpawner-Place: false"));
		assertTrue(run("mms").contains("[CONSOLE] §e/MMS give (Player) (Amount)"));
		assertEquals(run("MysteryMobSpawner"), run("mms"));
	}

	@Test
	public void helpShowsThreeCommandsToPlayersAndGiveToConsole() throws Exception {
		String player = run("Steve: mms");
		assertTrue(player.contains("[Steve] §e/MMS give (Player)"));
		assertTrue(player.contains("[Steve] §e/MMS giveall (Amount)"));
		assertTrue(player.contains("[Steve] §e/MMS self (Amount)"));
		String console = run("mms");
		assertTrue(console.contains("[CONSOLE] §e/MMS give (Player)"));
		assertFalse(console.contains("giveall"));
	}

	@Test
	public void giveStacksAndRefusesBadRequests() throws Exception {
		// Lowercase steve still finds the player, and 3 plus 2 stack into one slot of 5.
		run("mms give Steve 3", "Steve: mms give steve 2");
		assertEquals("Steve's inventory:\n  0: " + String.format(MYSTERY, 5), run("inv Steve"));
		assertEquals("[Steve] §e/MMS give §c(Player) (Amount)\n", run("Steve: mms give"));
		assertEquals("[Steve] §e/MMS give Alex §c(Amount)\n", run("Steve: mms give Alex"));
		assertEquals("[Alex] §cYou do not have permission to use that command!\n", run("Alex: mms give Alex 1"));
		assertEquals("[CONSOLE] §cThat player is offline!\n", run("mms give Bob 1"));
		assertEquals("[Steve] §cThat isn't a number, try again.\n", run("Steve: mms give Alex x"));
		// None of the refused requests gave Alex anything.
		assertEquals("Alex's inventory:\n", run("inv Alex"));
	}

	@Test
	public void giveallGivesEveryoneAndSelfTheSender() throws Exception {
		// giveall includes the sender, so Steve ends with 2 + 1 = 3 and Alex with 2.
		run("Steve: mms giveall 2", "Steve: mms self 1");
		assertEquals("Steve's inventory:\n  0: " + String.format(MYSTERY, 3), run("inv Steve"));
		assertEquals("Alex's inventory:\n  0: " + String.format(MYSTERY, 2), run("inv Alex"));
	}

	@Test
	public void openRevealsOneSpawnerAndTellsEveryone() throws Exception {
		run("mms give Steve 2");
		reveal(5);
		// The reveal goes to every online player, opener included, and the opener then gets a
		// private confirmation.
		assertEquals("[Steve] §eSteve §aopened a §fGhast Spawner§a!\n[Alex] §eSteve §aopened a §fGhast Spawner§a!\n"
				+ "[Steve] §aYou opened a §fGhast Spawner§a!\n", run("click Steve RIGHT_CLICK_AIR"));
		assertEquals("Steve's inventory:\n  0: " + String.format(MYSTERY, 1) + "  1: MOB_SPAWNER x1 §fGhast Spawner\n", run("inv Steve"));
		run("click Steve RIGHT_CLICK_AIR");
		// The second open uses up slot 0, which then drops out of the listing, and the new spawner
		// stacks into slot 1.
		assertEquals("Steve's inventory:\n  1: MOB_SPAWNER x2 §fGhast Spawner\n", run("inv Steve"));
	}

	@Test
	public void openTellsOnlyThePlayerOrRefuses() throws Exception {
		run("mms give Steve 1", "mms give Alex 1");
		reveal(1);
		// A left click opens nothing and prints nothing.
		assertEquals("", run("click Steve LEFT_CLICK_AIR"));
		assertEquals("[Steve] §aYou opened a §6Blaze Spawner§a!\n", run("click Steve RIGHT_CLICK_BLOCK"));
		assertEquals("[Alex] §cYou do not have permission to open §6Mystery Mob Spawners!\n", run("click Alex RIGHT_CLICK_AIR"));
		assertEquals("Alex's inventory:\n  0: " + String.format(MYSTERY, 1), run("inv Alex"));
	}

	@Test
	public void placeSetsTheMobAndRefusesUnopenedUnlessAllowed() throws Exception {
		run("mms give Steve 2");
		reveal(9);
		run("click Steve RIGHT_CLICK_AIR", "hold Steve 1");
		assertEquals("Steve placed MOB_SPAWNER spawning PIG_ZOMBIE\n", run("place Steve"));
		// Slot 0 still holds the unopened mystery spawner, which the default config forbids
		// placing.
		assertEquals("[Steve] §cOpen your Mystery Mob Spawner before placing it!\nPlacing was cancelled\n", run("hold Steve 0", "place Steve"));
		Files.write(new File(folder.getRoot(), "plugins/MysteryMobSpawners/config.yml").toPath(), "Allow-MysterySpawner-Place: true\n".getBytes("UTF-8"));
		// Calling start() again builds a new server in the same folder that reads the rewritten
		// config, so the mystery spawner then places with no mob set.
		start();
		assertEquals("Steve placed MOB_SPAWNER spawning nothing\n", run("mms give Steve 1", "place Steve"));
	}

	@Test
	public void spawnerBornMobsDropLoot() throws Exception {
		run("spawn GHAST SPAWNER", "spawn MUSHROOM_COW SPAWNER", "spawn MAGMA_CUBE SPAWNER", "spawn GHAST NATURAL");
		// Each spawner-born mob drops its own loot, while the naturally spawned Ghast drops
		// nothing.
		assertEquals("Creature 1 died\n  dropped 2 EMERALD\nCreature 2 died\n  dropped 3 GOLD_INGOT\n"
				+ "Creature 3 died\n  dropped 1 DIAMOND\nCreature 4 died\n", run("kill 1", "kill 2", "kill 3", "kill 4"));
		// Dead spawner mobs are removed from the plugin's tracking set.
		assertTrue(Core.get.spawnedFromSpawner.isEmpty());
	}
}
