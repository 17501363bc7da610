/*
 * Runs the screens shown after a race on a started host, in route mode (gameMode 1) and endless
 * mode (gameMode 2). It checks what each screen draws, saves and reports to GamesStore. Results
 * are built here the way a race fills them and handed to a screen. The host's frames and taps then
 * move through the chain: busted to game over to the routes board, and level complete to the
 * routes board, daily heroes, high scores, endless ranking and the main menu. Submission, event
 * and unlock counts are read before acting and compared after, so each check measures only this
 * test's screens. Saved tables are read back through GameApp.saves, including after a second
 * start.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.google.android.gms.games.internal.GamesStore;

import app.game.AppState;
import app.game.GameResult;
import app.map.DownTownLevel;
import app.map.MillPointRoadLevel;
import app.map.OutbackLevel;
import app.map.VictoriaHighwayLevel;
import app.map.roads.NightRouteA;
import app.map.roads.NightRouteB;
import app.map.roads.PenguinIslandLevel;
import app.map.roads.OceanReefRoadLevel;
import app.model.ScoreTable;
import app.model.RankingBoard;
import app.stage.CityLevel;
import app.stage.DesertStage;
import app.stage.RandomStage;
import app.stage.Level;
import app.stage.StageRoutes;
import app.stage.TutorialLevel;
import game.GameApp;
import game.screens.LostWagesLevel;
import game.screens.MitchellFreewayLevel;
import game.screens.RoeHighwayLevel;
import host.Host;
import host.HostTest;

/** The screens after a race: busted, game over, level complete, routes board, daily heroes, high scores, endless ranking. */
public class AfterRaceTest extends HostTest {
	/**
	 * The level numbers of the first route, each turned into its stage by stage().
	 */
	private static final int[] ROUTE_1 = StageRoutes.ROUTES[0];

	/** The stage of each pyramid level (1-15), as the route's stages hand it on. */
	private static Level stage(int level) {
		// Any level outside 1 to 14 falls to the default and becomes the fifteenth stage.
		switch (level) {
			case 1: return new TutorialLevel();
			case 2: return new DesertStage();
			case 3: return new CityLevel();
			case 4: return new MitchellFreewayLevel();
			case 5: return new LostWagesLevel();
			case 6: return new RoeHighwayLevel();
			case 7: return new OceanReefRoadLevel();
			case 8: return new NightRouteA();
			case 9: return new NightRouteB();
			case 10: return new PenguinIslandLevel();
			case 11: return new DownTownLevel();
			case 12: return new OutbackLevel();
			case 13: return new MillPointRoadLevel();
			case 14: return new VictoriaHighwayLevel();
			default: return new app.map.SunshineMotorwayLevel();
		}
	}

	/** A race's result as the race fills it: stage i took 61.25 + i s, best streak 7. */
	private static GameResult result(long score, int crashes, Level... stages) {
		// Stage i is timed 61.25 + i s and the total is their sum. Five stages give 306.25 + 10 =
		// 316.25 s, shown as 5'16'25.
		GameResult r = new GameResult();
		for (int i = 0; i < stages.length; i++) {
			r.routes.add(stages[i]);
			r.routeTimes.put(stages[i], 61.25f + i);
			r.time += 61.25f + i;
		}
		r.score = score;
		r.crashes = crashes;
		r.bestStreak = 7;
		return r;
	}

	private static GameResult route(long score, int crashes, int[] levels) {
		Level[] stages = new Level[levels.length];
		for (int i = 0; i < levels.length; i++) stages[i] = stage(levels[i]);
		return result(score, crashes, stages);
	}

	private static Host started() {
		// Five seconds of frames bring the app up before a test replaces the screen.
		Host host = Host.start();
		host.run("wait 5");
		return host;
	}

	/** The shared stage's label whose text starts with {@code start} (null if none). */
	private static Label label(GameApp game, String start) {
		for (Actor a : game.stage.getActors()) {
			// Returns the first match in stage order, so a prefix such as " 1 " picks the top row.
			if (a instanceof Label && ((Label) a).getText().toString().startsWith(start)) return (Label) a;
		}
		return null;
	}

	private static int submissions(String board) {
		return GamesStore.submissions(board).size();
	}

	private static GamesStore.Score lastSubmission(String board) {
		List<GamesStore.Score> all = GamesStore.submissions(board);
		// A list with no submissions has no last element, so callers only use this after a
		// submission.
		return all.get(all.size() - 1);
	}

	/** A table's rows as "rank score time". */
	private static List<String> rows(ScoreTable table) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < table.size(); i++) out.add(table.get(i).rank + " " + table.get(i).rawScore + " " + table.get(i).time);
		return out;
	}

	private static String screen(Host host) {
		// The first line of the host's screen dump names the current screen.
		return host.screen().split("\n")[0];
	}

	@After
	public void routeModeAgain() {
		// gameMode is static and keeps its value, so route mode is set again after every test.
		AppState.gameMode = 1;
	}

	@Test
	public void bustedLeadsToGameOverAndTheRoutesBoardInRouteMode_andToTheRankingInEndless() {
		Host host = started();
		GameApp game = host.game();
		int endlessReports = submissions("leaderboard_overall_random_road");

		// route mode: route 1 done before, then the timer runs out after three stages
		AppState.gameMode = 1;
		// Completing route 1 first gives the routes board below a count of 1/16 and a row with a
		// score.
		game.setScreen(new LevelCompleteScreen(game, route(4321, 1, ROUTE_1)));
		host.frame();
		int dnfReports = submissions("leaderboard_overall");
		long caught = GamesStore.eventCount("event_caught_by_the_police");
		// Only three stages were run. The third stage takes 61.25 + 2 = 63.25 s, shown as 1'03'25,
		// and the two stages never reached show as DNF.
		game.setScreen(new BustedScene(game, result(12345, 2, stage(1), stage(2), stage(4))));
		// In route mode a tap half a second in does not leave the busted screen. Busting submits
		// the score to the overall board with a DNF tag.
		String busted = host.run("wait 0.5; tap 480 270");
		assertEquals("screen: screens.BustedScene", screen(host));
		assertTrue(busted.contains("busted01.png at 480,270") && busted.contains("busted02.png at 480,270"));
		assertEquals(dnfReports + 1, submissions("leaderboard_overall"));
		assertEquals(12345, lastSubmission("leaderboard_overall").score);
		assertTrue(lastSubmission("leaderboard_overall").tag.contains("DNF"));

		// About 5.1 s in all brings the game over screen, and about 11 s after that the routes
		// board.
		host.run("wait 4.6");
		assertEquals("screen: screens.GameOverScreen", screen(host));
		String over = host.run("wait 6");
		assertTrue(over.contains("Label \"GAME OVER!\""));
		assertTrue(over.contains("Label \"MITCHELL FREEWAY\t: 1'03'25\" at 640,230"));
		assertTrue(over.contains("Label \"DNF\t: --'--'--\" at 640,255"));
		assertTrue(over.contains("Label \"DNF\t: --'--'--\" at 640,280"));
		assertTrue(over.contains("Label \"SCORE: 12,345\""));
		assertTrue(over.contains("Label \"STREAK: 7\""));
		String board = host.run("wait 5.2");
		assertEquals("screen: screens.RouteCompleteScreen", screen(host));
		assertTrue(board.contains("Label \"ROUTES COMPLETE 1/16\""));
		assertTrue(board.contains("Label \"4,321  5'16'25\" at 75,154"));
		assertEquals("game over reports the arrest", caught + 1, GamesStore.eventCount("event_caught_by_the_police"));

		// endless: a touch after 1 s leads on
		AppState.gameMode = 2;
		Level[] seven = new Level[7];
		// Seven stages take 7 × 61.25 + (0 + 1 + … + 6) = 428.75 + 21 = 449.75 s, shown as 7'29'75
		// in the ranking row.
		for (int i = 0; i < 7; i++) seven[i] = new RandomStage(i + 1);
		game.setScreen(new BustedScene(game, result(777, 3, seven)));
		host.run("wait 1.1; tap 480 270");
		assertEquals("screen: screens.EndlessRankingScreen", screen(host));
		assertEquals(endlessReports + 1, submissions("leaderboard_overall_random_road"));
		assertEquals(777, lastSubmission("leaderboard_overall_random_road").score);
		// The tag's label part holds the stage count, read back as "7 STAGES" from the random
		// table.
		assertTrue(lastSubmission("leaderboard_overall_random_road").tag.contains("7sSTAGES"));
		Label top = label(game, " 1 ");
		assertTrue(top.getText().toString(), top.getText().toString().matches(" 1 .* 777   7'29'75   7 STAGES"));
		// The run's own row is drawn in yellow.
		assertEquals(Color.YELLOW, top.getStyle().fontColor);
		assertEquals("7 STAGES", GameApp.saves.loadRandom().get(0).label);
	}

	@Test
	public void signInOnTheEndlessRankingAfterSixStagesShowsTheDailyTable() {
		Host host = started();
		GameApp game = host.game();
		AppState.gameMode = 2;
		Level[] six = new Level[6];
		for (int i = 0; i < 6; i++) six[i] = new RandomStage(i + 1);
		game.setScreen(new EndlessRankingScreen(game, result(9_999_999, 0, six))); // tops every table, so the daily one takes it in
		// The sign-in button at 885,72 on the ranking signs in and leads to the daily table.
		host.run("wait 1; tap 885 72; wait 1");
		assertEquals("screen: screens.DailyHeroesScene", screen(host));
	}

	@Test
	public void finishedRouteSavesItsBestScoreAndFlag_andTheTablesLeadBackToTheMenu() {
		Host host = started();
		GameApp game = host.game();
		int routeReports = submissions("leaderboard_route_1");
		int noCrash = GamesStore.unlockRequests("achievement_complete_a_route_with_no_crashes");
		int routeDone = GamesStore.unlockRequests("achievement_route_complete");

		AppState.gameMode = 1;
		// No crashes, so the no-crash achievement is requested along with route complete.
		game.setScreen(new LevelCompleteScreen(game, route(5000, 0, ROUTE_1)));
		String done = host.run("wait 5");
		assertTrue(done.contains("Label \"COMPLETED! - ROUTE  1\""));
		assertTrue(done.contains("Label \"MITCHELL FREEWAY\t: 1'03'25\" at 640,230"));
		// Stage rows are 25 pixels apart. The third stage (63.25 s) sits at 230 and the fifth
		// (65.25 s) at 280.
		assertTrue(done.contains("Label \"DOWN TOWN\t: 1'05'25\" at 640,280"));
		assertTrue(done.contains("Label \"TOTAL TIME: 5'16'25\""));
		assertTrue(done.contains("Label \"SCORE: 5,000\""));
		assertTrue(done.contains("Label \"STREAK: 7\""));
		// The route board holds one entry per completed route, with its score.
		RankingBoard stats = GameApp.saves.loadStats();
		assertEquals(1, stats.entries.size());
		assertEquals(1, (int) stats.entries.get(0).route);
		assertEquals(5000L, (long) stats.entries.get(0).score);
		// The route flags mark route 1 as done and leave the others unset.
		assertTrue(GameApp.saves.loadRoute().route1);
		assertFalse(GameApp.saves.loadRoute().route2);
		assertEquals(routeReports + 1, submissions("leaderboard_route_1"));
		assertEquals(noCrash + 1, GamesStore.unlockRequests("achievement_complete_a_route_with_no_crashes"));
		assertEquals(routeDone + 1, GamesStore.unlockRequests("achievement_route_complete"));

		// first touch: rows to their places; second: on to the routes board
		host.step("tap 480 270");
		assertEquals("screen: screens.LevelCompleteScreen", screen(host));
		String board = host.step("tap 480 270");
		assertEquals("screen: screens.RouteCompleteScreen", screen(host));
		assertTrue(board.contains("Label \"ROUTES COMPLETE 1/16\""));
		assertTrue(board.contains("Label \"5,000  5'16'25\" at 75,154"));
		// The second column reads NO SCORE because route 2 has not been completed.
		assertTrue(board.contains("Label \"NO SCORE\" at 555,154"));

		// 13 s later: daily heroes, the run on top and highlighted
		host.run("wait 13.2");
		assertEquals("screen: screens.DailyHeroesScene", screen(host));
		Label daily = label(game, " 1 ");
		assertTrue(daily.getText().toString().matches(" 1 .* 5,000  5'16'25 *"));
		assertEquals(Color.YELLOW, daily.getStyle().fontColor);
		// Rows other than the run's own stay white.
		assertEquals(Color.WHITE, label(game, " 2 ").getStyle().fontColor);
		assertEquals(5000L, (long) GameApp.saves.loadDaily().get(0).rawScore);
		assertEquals("ROUTE  1", GameApp.saves.loadDaily().get(0).label);

		// two touches: skip, then high scores
		host.run("wait 0.5; tap 480 270; tap 480 270");
		assertEquals("screen: screens.HighScoreScreen", screen(host));
		Label local = label(game, " 1 ");
		assertTrue(local.getText().toString().matches(" 1 .* 5,000  5'16'25  ROUTE  1"));
		assertEquals(Color.YELLOW, local.getStyle().fontColor);
		// The high score table keeps the run with its route label.
		assertEquals(5000L, (long) GameApp.saves.loadLocal().get(0).rawScore);

		// 15 s (a ranked run) later: the endless ranking, then two touches to the main menu
		host.run("wait 15.5");
		assertEquals("screen: screens.EndlessRankingScreen", screen(host));
		assertTrue(host.screen().contains("Label \"ENDLESS\""));
		host.run("wait 0.5; tap 480 270; tap 480 270");
		// The ranking's two touches skip, then lead on to the main menu.
		assertEquals("screen: screens.MainMenuScreen", screen(host));
	}

	@Test
	public void tablesInsertAboveTheFirstBeatenRowKeepTenAndTheRouteBoardKeepsTheBest_andReadBackAfterANewStart() {
		Host host = started();
		GameApp game = host.game();
		AppState.gameMode = 1;
		// finished route-1 runs, in this order; the 500 in 55 s ties the earlier 500, the 0 ties the empty rows
		long[] scores = {500, 900, 300, 600, 500, 0};
		float[] seconds = {50, 90, 30, 60, 55, 1};
		// Each run's time is replaced, so rows with equal scores still differ by time.
		for (int i = 0; i < scores.length; i++) {
			GameResult run = route(scores[i], 1, ROUTE_1);
			run.time = seconds[i];
			// Each screen is only constructed, never shown. The saved tables below show that
			// construction alone records the run.
			new DailyHeroesScene(game, run);
			new HighScoreScreen(game, run);
			new EndlessRankingScreen(game, run);
		}
		// A run goes in above the first row it beats. The second 500 does not beat the first, so
		// it lands below it (0'50'00, then 0'55'00). The 0 beats no empty row, so ranks 6 to 10
		// stay empty.
		List<String> expected = new ArrayList<>(Arrays.asList("1 900 1'30'00", "2 600 1'00'00", "3 500 0'50'00", "4 500 0'55'00", "5 300 0'30'00"));
		for (int rank = 6; rank <= 10; rank++) expected.add(rank + " 0 -'--'--");
		assertEquals(expected, rows(GameApp.saves.loadDaily()));
		assertEquals(expected, rows(GameApp.saves.loadLocal()));
		assertEquals(expected, rows(GameApp.saves.loadRandom()));

		// the route board: a better score replaces the route's row, a lower one does not; a run of 0 still sets the flag
		int allRoutes = GamesStore.unlockRequests("achievement_all_routes_complete");
		// The board keeps the best of 5000, 6000 and 5500, so 6000 stays.
		for (long score : new long[] {5000, 6000, 5500}) {
			game.setScreen(new LevelCompleteScreen(game, route(score, 1, ROUTE_1)));
			host.frame();
		}
		// Route 16 with a score of 0 still gets its entry and its flag.
		game.setScreen(new LevelCompleteScreen(game, route(0, 1, StageRoutes.ROUTES[15])));
		host.frame();
		RankingBoard stats = GameApp.saves.loadStats();
		assertEquals(2, stats.entries.size());
		assertEquals(6000L, (long) stats.entries.get(0).score);
		assertEquals(16, (int) stats.entries.get(1).route);
		// Routes 2 to 15 complete the set of sixteen, so the all-routes unlock is requested only
		// at r = 15.
		for (int r = 2; r <= 15; r++) {
			// Route r scores 1000 + r, so route 2 reads 1,002 on the board below.
			game.setScreen(new LevelCompleteScreen(game, route(1000 + r, 1, StageRoutes.ROUTES[r - 1])));
			host.frame();
			assertEquals(r == 15 ? allRoutes + 1 : allRoutes, GamesStore.unlockRequests("achievement_all_routes_complete"));
		}

		// a new start reads back every table
		host = started();
		game = host.game();
		assertEquals(expected, rows(GameApp.saves.loadDaily()));
		assertEquals(expected, rows(GameApp.saves.loadLocal()));
		assertEquals(expected, rows(GameApp.saves.loadRandom()));
		game.setScreen(new RouteCompleteScreen(game, new GameResult(), GameApp.saves.loadRoute()));
		String board = host.run("wait 2");
		assertTrue(board.contains("Label \"ROUTES COMPLETE 16/16\""));
		assertTrue(board.contains("Label \"6,000  5'16'25\" at 75,154"));
		assertTrue(board.contains("Label \"1,002  5'16'25\" at 555,154"));
		// Every route is done, so no row reads NO SCORE. Route 16, the only one with a score of 0,
		// is expected to show the go-again prompt.
		assertTrue(board.contains("Label \"GO AGAIN FOR SCORE!\" at 555,504"));
		assertFalse(board.contains("NO SCORE"));
	}
}
