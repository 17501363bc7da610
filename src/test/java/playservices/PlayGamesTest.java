/*
 * Drives Play Games through the game's service listener against the GamesStore server, covering
 * sign-in, score submission, achievements, events and the review prompt. Each test starts the
 * host, clears GamesStore and signs in the device's player. It then acts through GameApp.services
 * or taps on the score screen. Results are read back from GamesStore, from the tables the game
 * saves and from the activities the launcher starts. Submitted scores return as the ranked rows
 * the game keeps, so a test checks both what was sent and what a later load builds from it.
 */
package playservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.internal.GameSessionImpl;
import com.google.android.gms.games.internal.GamesStore;
import com.google.android.gms.games.ui.GamesUiActivity;
import com.google.android.play.core.review.ReviewManager;
import com.supercookie.speed.android.R;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import app.game.AppState;
import app.game.GameResult;
import app.game.GameListener;
import app.model.PlayerCounters;
import app.model.ScoreRecord;
import game.GameApp;
import host.Host;
import host.HostTest;
import screens.HighScoreScreen;

/** Play Games through the helper the launcher creates, against the games stand-in. */
public class PlayGamesTest extends HostTest {

	/** A fresh games server with the device's player signed in, as the sign-in stand-in takes it. */
	private static Host start() {
		Host host = Host.start();
		// GamesStore holds its scores, unlocks and events in static state, so it is cleared before
		// the player signs in.
		GamesStore.reset();
		GamesStore.signIn(GameSessionImpl.devicePlayer(RuntimeEnvironment.getApplication()));
		return host;
	}

	/**
	 * Joins every field the tests compare into one line, with the time, label and flag between
	 * bars.
	 */
	private static String row(ScoreRecord r) {
		return r.rank + " " + r.displayName + " " + r.rawScore + " " + r.time + "|" + r.label + "|" + r.flagged + " " + r.isCurrentPlayer;
	}

	@Test
	public void signInLoadsTheTablesAndSubmittedScoresComeBackRanked() {
		Host host = start();
		host.run("wait 6");
		GameApp game = host.game();
		String overall = host.launcher.getString(R.string.leaderboard_overall);
		String me = GamesStore.player().getDisplayName();
		PlayerEntity rival = new PlayerEntity("rival", "RIVAL");
		long now = System.currentTimeMillis();
		// The clock is set a day back, so this score counts on the all-time board but not the
		// daily one. The next line restores the real clock.
		GamesStore.clock = () -> now - 86_400_000L; // yesterday: all-time only
		// The tag's parts come back through row() as the time, label and art flag seen in the
		// expected rows below.
		GamesStore.submitScore(overall, rival, 50000, "0.59.00brROUTEs16brfalse");
		GamesStore.clock = System::currentTimeMillis;
		GamesStore.submitScore(overall, rival, 300, "2.00.00brROUTEss1brtrue");

		// 1. The score screen's sign-in button signs in and loads the five pages.
		game.setScreen(new HighScoreScreen(game, new GameResult()));
		// The sign-in button is drawn at 885,72, and tapping there signs in.
		assertTrue(host.run("wait 1").contains("Image region signinBtn at 885,72"));
		String daily = host.run("tap 885 72; wait 1");
		assertTrue(daily, daily.contains("screen: screens.DailyHeroesScene"));
		GameListener services = GameApp.services;
		assertTrue(services.isSignedIn());
		assertEquals(me, services.getPlayerName());
		List<ScoreRecord> rows = GameApp.saves.loadDaily().records;
		// The daily table is padded to ten rows. Only the rival's 300 was scored today, and the
		// unused rows carry the DNF label and ranks up to 10.
		assertEquals(10, rows.size());
		assertEquals("1 RIVAL 300 2'00'00|ROUTE  1|true false", row(rows.get(0)));
		assertEquals("     DNF", rows.get(9).label);
		assertEquals(10L, (long) rows.get(9).rank);
		assertEquals("1 RIVAL 50000 0'59'00|ROUTE 16|false false", row(GameApp.saves.loadLocal().get(0)));
		assertEquals(10, GameApp.saves.loadRandom().size());
		// One route score, the rival's best. None yet on the board getOverallScores reads, which
		// is the random-road board whose rows carry stage counts below.
		assertEquals(1, services.getRouteScores().size);
		assertEquals(0, services.getOverallScores().size);

		// 2. A finished route, a DNF and an endless run submit to their boards with their tags.
		// The tag carries the art flag the game's own rows are marked with (HighScoreScreen, DailyHeroesScene).
		AppState.useHdAssets = true;
		services.submitRouteScore(3, "ROUTE  3", "1'23'45", 1200);
		AppState.useHdAssets = false;
		services.submitRouteScore(0, "     DNF", "-'--'--", 500);
		services.submitRandomRoadScore("4 STAGES", "2'00'00", 800);
		assertEquals(1200, GamesStore.submissions(host.launcher.getString(R.string.leaderboard_route_3)).get(0).score);
		assertEquals(500, GamesStore.submissions(host.launcher.getString(R.string.leaderboard_dnf)).get(0).score);
		// The route and DNF submissions also go to the overall board, which already held the
		// rival's two scores: 2 + 2 = 4.
		assertEquals(4, GamesStore.submissions(overall).size());
		assertEquals(800, GamesStore.submissions(host.launcher.getString(R.string.leaderboard_overall_random_road)).get(0).score);

		// A later load shows them ranked, each player's best, today's only in the daily table; tags read back.
		services.signIn();
		host.run("wait 1");
		rows = GameApp.saves.loadDaily().records;
		// The daily table shows each player's best from today: 1200 beats the rival's 300, and the
		// rival's 50000 from yesterday stays out.
		assertEquals("1 " + me + " 1200 1'23'45|ROUTE  3|true true", row(rows.get(0)));
		assertEquals("2 RIVAL 300 2'00'00|ROUTE  1|true false", row(rows.get(1)));
		assertEquals("     DNF", rows.get(2).label);
		assertEquals("1 RIVAL 50000 0'59'00|ROUTE 16|false false", row(GameApp.saves.loadLocal().get(0)));
		// The all-time table keeps the rival's 50000 first.
		assertEquals("2 " + me + " 1200 1'23'45|ROUTE  3|true true", row(GameApp.saves.loadLocal().get(1)));
		assertEquals(2, services.getRouteScores().size);
		assertEquals("1 " + me + " 800 2'00'00|4 STAGES|false true", row(services.getOverallScores().get(0)));
		assertEquals("1 " + me + " 800 2'00'00|4 STAGES|false true", row(GameApp.saves.loadRandom().get(0)));

		// 4. Signed in, the panel offers the leaderboards (8701) and achievements (8700) screens.
		game.setScreen(new HighScoreScreen(game, new GameResult()));
		String panel = host.run("wait 1");
		// Once signed in, the sign-in button gives way to the leaderboards and achievements
		// buttons.
		assertFalse(panel, panel.contains("signinBtn"));
		assertTrue(panel, panel.contains("Image region leaderboardgoogleBtn at 745,72"));
		assertTrue(panel, panel.contains("Image region achievementsBtn at 815,72"));
		// Robolectric's shadow records the activities the launcher starts, read back in order with
		// their request codes.
		ShadowActivity activity = shadowOf(host.launcher);
		host.run("tap 745 72; wait 0.1");
		ShadowActivity.IntentForResult shown = activity.getNextStartedActivityForResult();
		assertEquals(8701, shown.requestCode);
		assertEquals(GamesUiActivity.VIEW_LEADERBOARDS, shown.intent.getStringExtra(GamesUiActivity.EXTRA_VIEW));
		host.run("tap 815 72; wait 0.1");
		shown = activity.getNextStartedActivityForResult();
		assertEquals(8700, shown.requestCode);
		assertEquals(GamesUiActivity.VIEW_ACHIEVEMENTS, shown.intent.getStringExtra(GamesUiActivity.EXTRA_VIEW));
	}

	@Test
	public void achievementsUnlockOnceEventsCountAndTheReviewAsksByPlayCount() {
		Host host = start();
		GameListener services = GameApp.services;

		// 3. Achievements unlock once each; the pass streak is sent once per start.
		for (int i = 0; i < 2; i++) {
			// The loop makes every call twice. The set below still holds four names, and the
			// streak unlock reaches the server only once.
			services.unlockNoCrashRouteAchievement();
			services.unlockRouteCompleteAchievement();
			services.unlockAllRoutesAchievement();
			services.unlockPassStreakAchievement();
		}
		String streak = host.launcher.getString(R.string.achievement_get_a_pass_streak_of_10);
		assertEquals(new LinkedHashSet<>(Arrays.asList(host.launcher.getString(R.string.achievement_complete_a_route_with_no_crashes),
				host.launcher.getString(R.string.achievement_route_complete), host.launcher.getString(R.string.achievement_all_routes_complete), streak)),
				GamesStore.unlockedAchievements());
		assertEquals(1, GamesStore.unlockRequests(streak));
		// Events: start-route on GO, route-complete on a finished route (not on a DNF).
		services.pushStartEvent();
		// Two starts count twice. The second submission below is a DNF (route 0), so it adds no
		// route-complete event.
		services.pushStartEvent();
		services.submitRouteScore(2, "ROUTE  2", "1'00'00", 100);
		services.submitRouteScore(0, "     DNF", "-'--'--", 50);
		// Lets frames run before the event counts are read.
		host.run("wait 1.5");
		assertEquals(2, GamesStore.eventCount(host.launcher.getString(R.string.event_start_route)));
		assertEquals(1, GamesStore.eventCount(host.launcher.getString(R.string.event_route_complete)));

		// 5. The first play (the pre-race menu counts it) asks for a review, once per start.
		ReviewManager.launchedFlows.clear();
		// Waits for the menu, then taps PLAY ARCADE. Opening the pre-race menu raises the saved
		// play count from 0 to 1.
		String menu = host.run("wait 6; tap 309 474; wait 1");
		assertTrue(menu, menu.contains("screen: screens.GameScreen"));
		assertEquals(1, GameApp.saves.loadPlayer().plays);
		services.requestReview();
		host.frames(2);
		assertEquals(1, ReviewManager.launchedFlows.size());
		// A second request in the same start launches nothing more.
		services.requestReview();
		host.frames(2);
		assertEquals(1, ReviewManager.launchedFlows.size());
		// On a new start: play 2 does not ask, play 10 (a multiple of 5) does.
		PlayServicesHelper next = new PlayServicesHelper(host.launcher);
		setPlays(2);
		next.requestReview();
		host.frames(2);
		// 2 is not a multiple of 5, so no new flow.
		assertEquals(1, ReviewManager.launchedFlows.size());
		setPlays(10);
		next.requestReview();
		host.frames(2);
		// 10 is, so the count rises to 2.
		assertEquals(2, ReviewManager.launchedFlows.size());
	}

	/**
	 * Overwrites the saved play counter that requestReview reads.
	 */
	private static void setPlays(int plays) {
		PlayerCounters counters = GameApp.saves.loadPlayer();
		counters.plays = plays;
		GameApp.saves.saveObject(counters);
	}
}
