/*
 * Checks what a fresh start shows: the intro's text and then the main menu's images. It also
 * checks the save store that GameApp.saves holds after Host.start. The store test follows state
 * across two starts on the same stored preferences. It covers the launch counter, the default
 * score tables and their write-back, and a save and load round trip for every key, including
 * non-ASCII text, a 12-digit long and a negative count.
 */
package com.supercookie.speed.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import org.junit.Test;

import app.game.PreferencesStorage;
import app.model.CompletedRoutes;
import app.model.ScoreTable;
import app.model.PlayerCounters;
import app.model.RankingBoard;
import app.model.ScoreRecord;
import app.model.ScoreEntry;
import game.GameApp;
import host.Host;
import host.HostTest;

/** The start and the save store as the program creates it. */
public class StartTest extends HostTest {

	@Test
	public void startShowsIntroThenMainMenu() {
		Host host = Host.start();
		String intro = host.run("wait 2");
		assertTrue(intro, intro.contains("screen: screens.IntroScreen"));
		assertTrue(intro, intro.contains("STARTING..."));
		assertTrue(intro, intro.contains("ROM CHECK - OK!"));

		String menu = host.run("wait 4");
		assertTrue(menu, menu.contains("screen: screens.MainMenuScreen"));
		assertTrue(menu, menu.contains("Image texture logo.png"));
		assertTrue(menu, menu.contains("Image region playarcade"));
		assertTrue(menu, menu.contains("Image region playendless"));
		assertTrue(menu, menu.contains("OptionsMenu"));
		assertTrue(menu, menu.contains("Image region menubtn"));
	}

	@Test
	public void theStoreCountsStartsFillsTablesAndKeepsEachKey() {
		Host.start();
		// The cast exposes the raw Preferences, so the test can see which keys hold text without
		// going through the loaders.
		Preferences prefs = ((PreferencesStorage) GameApp.saves).preferences;
		assertEquals(1, GameApp.saves.loadPlayer().launches);
		// First run: each table's first load fills it with its default rows and writes them back.
		assertTrue(prefs.getString("local").isEmpty() && prefs.getString("random").isEmpty() && prefs.getString("daily").isEmpty());
		ScoreTable local = GameApp.saves.loadLocal();
		assertEquals(10, local.size());
		assertEquals(10, GameApp.saves.loadRandom().size());
		assertEquals(10, GameApp.saves.loadDaily().size());
		for (String key : new String[] {"local", "random", "daily"}) assertFalse(key, prefs.getString(key).isEmpty());
		// The default rows accept a score of 1 but not a score of 0.
		assertTrue(local.qualifies(1L));
		assertFalse(local.qualifies(0L));

		// A second start on the same device reads the stored counter and adds one.
		Host.start();
		assertEquals(2, GameApp.saves.loadPlayer().launches);

		ScoreTable table = new ScoreTable();
		ScoreRecord r = new ScoreRecord();
		r.rank = 1L;
		// A non-ASCII name and a long beyond the int range check that text and 64-bit values
		// survive encoding.
		r.displayName = "Zo\u00eb";
		r.rawScore = 123456789012L;
		r.time = "1'23'45";
		r.label = "ROUTE  3";
		r.flagged = true;
		table.records.add(r);
		table.valid = true;
		// saveObject with a ScoreTable writes the same data that loadLocal reads back, which is
		// why the loop below finds the row in all three tables.
		GameApp.saves.saveObject(table);
		GameApp.saves.saveRandom(table);
		GameApp.saves.saveDaily(table);
		for (ScoreTable back : new ScoreTable[] {GameApp.saves.loadLocal(), GameApp.saves.loadRandom(), GameApp.saves.loadDaily()}) {
			assertEquals(1, back.size());
			assertTrue(back.valid);
			ScoreRecord b = back.get(0);
			// isCurrentPlayer is never set on the record, so it comes back false.
			assertEquals("Zo\u00eb|123456789012|1'23'45|ROUTE  3|true|false",
					b.displayName + "|" + b.rawScore + "|" + b.time + "|" + b.label + "|" + b.flagged + "|" + b.isCurrentPlayer);
		}
		CompletedRoutes routes = new CompletedRoutes();
		// route2 is left unset, so the check below also shows that unset routes load as false.
		routes.route1 = routes.route16 = true;
		GameApp.saves.saveObject(routes);
		PlayerCounters counters = new PlayerCounters();
		counters.launches = 300;
		counters.plays = -1;
		GameApp.saves.saveObject(counters);
		RankingBoard board = new RankingBoard();
		ScoreEntry e = new ScoreEntry();
		e.route = 16;
		e.score = 98765L;
		// The name field carries a time string here, and it comes back unchanged.
		e.name = "2'01'00";
		board.entries.add(e);
		GameApp.saves.saveObject(board);

		CompletedRoutes routesBack = GameApp.saves.loadRoute();
		assertTrue(routesBack.route1 && routesBack.route16 && !routesBack.route2);
		PlayerCounters countersBack = GameApp.saves.loadPlayer();
		assertEquals(300, countersBack.launches);
		assertEquals(-1, countersBack.plays);
		ScoreEntry eBack = GameApp.saves.loadStats().entries.get(0);
		assertEquals("16|98765|2'01'00", eBack.route + "|" + eBack.score + "|" + eBack.name);
		for (String key : new String[] {"local", "random", "daily", "route", "player", "stats"}) assertFalse(key, prefs.getString(key).isEmpty());
	}
}
