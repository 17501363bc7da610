/*
 * Starts the app from launch and works the main menu with taps and gamepad input. It covers the
 * logo, the music and the cycling background drive, the PLAY ARCADE and locked ENDLESS buttons,
 * the pre-race pickers, the options panel under the gear, and the TV layout. Each test drives the
 * host with scripted taps, pad presses and waits. It reads both the host's text dump of the stage
 * and the fields of the current screen, the pickers and the music player.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;

import app.game.AppState;
import app.model.CompletedRoutes;
import app.race.DifficultyPicker;
import app.race.MusicPicker;
import app.stage.CityLevel;
import app.stage.DesertStage;
import app.stage.NightLevel;
import app.stage.RandomStage;
import app.stage.TutorialLevel;
import game.GameApp;
import host.Host;
import host.HostTest;

/** The main menu, its options, the pre-race menu, the TV layout and the gamepad, from the start. */
public class MainMenuTest extends HostTest {

	@Before
	public void defaults() { // AppState and GameApp statics outlive a test in Robolectric's sandbox
		AppState.difficulty = 1;
		AppState.musicEnabled = AppState.soundEnabled = AppState.vibrationEnabled = true;
		AppState.gameMode = 1;
		AppState.selectedStage = new TutorialLevel();
		AppState.endlessUnlocked = false;
		GameApp.activeInput = null;
	}

	private static Music track() {
		// The music player's current track; tests check that it plays and read its volume.
		return GameApp.music.currentTrack;
	}

	private static <T extends Actor> T find(Host host, Class<T> type) {
		// Returns the first actor of that type on the shared stage and fails the test when there
		// is none.
		for (Actor a : host.game().stage.getActors()) if (type.isInstance(a)) return type.cast(a);
		throw new AssertionError("no " + type.getSimpleName() + " on the stage");
	}

	/** Job 1: logo fade-in, menu music, the background's four levels and the menu renewed after the fourth. */
	@Test
	public void phoneMenuPlaysMusicAndCyclesFourBackgroundsThenRenews() {
		Host host = Host.start();
		// Runs at most 600 frames waiting for the menu, so a load that never reaches it fails on
		// the cast below instead of looping forever.
		for (int i = 0; i < 600 && !(host.game().getScreen() instanceof MainMenuScreen); i++) host.frame();
		MainMenuScreen menu = (MainMenuScreen) host.game().getScreen();
		host.frames(30);
		float alpha = menu.logo.getColor().a;
		// Thirty frames after the menu appears, the logo is partway through its fade and the
		// background is not yet drawn.
		assertTrue("logo fading in: " + alpha, alpha > 0 && alpha < 1);
		assertFalse(menu.renderBackground);

		String shown = host.run("wait 1");
		assertEquals(1f, menu.logo.getColor().a, 0f);
		assertTrue(shown.contains("Image region playarcade"));
		assertTrue(shown.contains("Image region playendlesslocked"));
		assertTrue(shown.contains("Image region menubtn at 925,505"));
		assertFalse(shown.contains("TAP THE SCREEN"));
		int trackIndex = GameApp.music.trackIndex;
		// The menu picks one of the four tracks.
		assertTrue(trackIndex >= 1 && trackIndex <= 4);
		assertTrue(track().isPlaying());
		// 0.8 is the volume with music on; turning music off sets 0, as the options test shows.
		assertEquals(0.8f, track().getVolume(), 1e-6f);

		assertTrue(menu.renderBackground && menu.backgroundRunning);
		assertTrue(menu.backgroundDrive.currentLevel instanceof TutorialLevel);
		float elapsed = menu.backgroundDrive.elapsed;
		host.frames(30);
		assertTrue("the background runs", menu.backgroundDrive.elapsed > elapsed);
		Class<?>[] next = {DesertStage.class, CityLevel.class, NightLevel.class};
		// Each background level lasts 33 s, then the next of the four starts on the same menu
		// screen.
		for (Class<?> level : next) {
			host.waitSeconds(33);
			assertSame(menu, host.game().getScreen());
			assertTrue(menu.backgroundDrive.currentLevel.getClass().getName(), level.isInstance(menu.backgroundDrive.currentLevel));
		}
		host.waitSeconds(31.5f); // now 2 s after the fourth level started + 31.5 s
		assertFalse("the fourth level stops after 33 s", menu.backgroundRunning);
		assertSame(menu, host.game().getScreen());
		host.waitSeconds(1);
		// A second later a new menu screen replaces the old one. It starts the background from the
		// tutorial again while the same music track plays on.
		assertTrue(host.game().getScreen() instanceof MainMenuScreen);
		MainMenuScreen renewed = (MainMenuScreen) host.game().getScreen();
		assertNotSame(menu, renewed);
		assertTrue(renewed.backgroundDrive.currentLevel instanceof TutorialLevel);
		assertTrue(host.screen().contains("Image region playarcade"));
		assertEquals(trackIndex, GameApp.music.trackIndex);
		assertTrue(track().isPlaying());
	}

	/** Job 2 and a rule: a locked ENDLESS opens the buy dialog and starts nothing; PLAY ARCADE starts route mode at stage 1. */
	@Test
	public void playArcadeStartsRouteModeAndLockedEndlessStartsNoRace() {
		Host host = Host.start();
		host.run("wait 5");
		// Endless mode is set before the tap to show that a locked ENDLESS leaves it unchanged.
		AppState.gameMode = 2;
		AppState.selectedStage = new RandomStage();
		// ENDLESS at 564,474 opens the buy dialog while endless is locked.
		String locked = host.run("tap 564 474; wait 1");
		assertTrue(locked.contains("dialogbuy.png"));
		assertTrue(host.screen().startsWith("screen: screens.MainMenuScreen"));
		assertEquals(2, AppState.gameMode);
		// A tap away from the buttons before PLAY ARCADE.
		host.step("tap 100 100");

		// PLAY ARCADE at 309,474 switches to route mode at the tutorial and opens the pre-race
		// menu on the game screen, counting down from 9.
		String pre = host.run("tap 309 474; wait 0.2");
		assertTrue(host.screen().startsWith("screen: screens.GameScreen"));
		assertTrue(pre.contains("Label \"PICK MUSIC\""));
		assertTrue(pre.contains("Label \"PICK DIFFICULTY\""));
		assertTrue(pre.contains("Label \"START!\""));
		assertTrue(pre.contains("Label \"AUTO START IN ... 9\""));
		assertEquals(1, AppState.gameMode);
		assertTrue(AppState.selectedStage instanceof TutorialLevel);
		GameScreen screen = (GameScreen) host.game().getScreen();
		// The race has not started while the pre-race menu is up.
		assertFalse(screen.started);

		host.waitSeconds(5);
		// Five seconds later the countdown reads 4. After 10 s in all the race starts by itself on
		// the tutorial stage.
		assertTrue(host.screen().contains("Label \"AUTO START IN ... 4\""));
		assertFalse(screen.started);
		host.waitSeconds(5);
		assertTrue("auto start after 10 s", screen.started);
		assertTrue(screen.gameplay.currentTrack instanceof TutorialLevel);
		assertFalse(host.screen().contains("PICK MUSIC"));
	}

	/** Job 3: the pickers play the chosen track and set the difficulty; START races; each show counts a play. */
	@Test
	public void preRacePickersSetMusicAndDifficultyAndShowCountsAPlay() {
		Host host = Host.start();
		host.run("wait 5");
		int plays = GameApp.saves.loadPlayer().plays;
		host.run("tap 309 474; wait 0.2");
		// Showing the pre-race menu adds one play to the saved counter.
		assertEquals(plays + 1, GameApp.saves.loadPlayer().plays);
		GameScreen screen = (GameScreen) host.game().getScreen();
		MusicPicker music = find(host, MusicPicker.class);
		DifficultyPicker difficulty = find(host, DifficultyPicker.class);

		host.run("tap 161 204; tap 641 302"); // SAMBA, HARD
		// SAMBA is track 2 and option index 1; HARD is difficulty 2 and option index 2. The chosen
		// option's name turns red and the others stay white.
		assertEquals(2, GameApp.music.trackIndex);
		assertSame(host.game().assets.get("samba.mp3", Music.class), track());
		assertTrue(track().isPlaying());
		assertEquals(2, AppState.difficulty);
		for (int i = 0; i < 4; i++) assertEquals(i == 1 ? Color.RED : Color.WHITE, music.optionGroup.get(i).nameLabel.getColor());
		for (int i = 0; i < 3; i++) assertEquals(i == 2 ? Color.RED : Color.WHITE, difficulty.optionGroup.get(i).nameLabel.getColor());

		host.run("tap 161 399"); // ACTION
		// ACTION is track 4 and starts playing at once.
		assertEquals(4, GameApp.music.trackIndex);
		assertSame(host.game().assets.get("actionable.mp3", Music.class), track());
		assertTrue(track().isPlaying());

		host.run("tap 730 473; wait 1"); // START
		assertTrue(screen.started);
		assertTrue(screen.gameplay.currentTrack instanceof TutorialLevel);
		assertEquals(2, AppState.difficulty);
		// Starting the race does not count a second play.
		assertEquals(plays + 1, GameApp.saves.loadPlayer().plays);
	}

	/** Job 4 and a rule: the gear opens and closes; difficulty cycles and wraps; each toggle shows its own state; leaderboards. */
	@Test
	public void optionsToggleEachIconCycleDifficultyAndOpenLeaderboards() {
		Host host = Host.start();
		host.run("wait 5");
		// A saved routes record with only route 3 done, for the leaderboards screen at the end.
		CompletedRoutes saved = new CompletedRoutes();
		saved.route3 = true;
		GameApp.saves.saveObject(saved);

		// The gear at 925,505 opens the panel, with its icons 60 pixels apart below it.
		String open = host.run("tap 925 505; wait 0.5");
		assertTrue(open.contains("Image region traffic02Btn at 925,445"));
		assertTrue(open.contains("Image region soundOnBtn at 925,385"));
		assertTrue(open.contains("Image region musicOnBtn at 925,325"));
		assertTrue(open.contains("Image region vibrateOnBtn at 925,265"));
		assertTrue(open.contains("Image region leaderboardsBtn at 925,205"));

		String[] icons = {"traffic03Btn", "traffic01Btn", "traffic02Btn"};
		String[] names = {"HARD", "EASY", "NORMAL"};
		// Difficulty starts at 1 (NORMAL) and each tap moves to the next, wrapping: 2 HARD, then 0
		// EASY, then 1 NORMAL. (i + 2) % 3 gives these for i = 0, 1, 2.
		for (int i = 0; i < 3; i++) {
			String s = host.run("tap 925 445; wait 0.1");
			assertTrue(s, s.contains("Image region " + icons[i] + " at 925,445"));
			assertTrue(s.contains("Label \"" + names[i] + "\""));
			assertEquals((i + 2) % 3, AppState.difficulty);
		}

		// Each toggle changes only its own icon. Music off drops the volume to 0, and music on
		// restores 0.8.
		String s = host.step("tap 925 325");
		assertFalse(AppState.musicEnabled);
		assertEquals(0f, track().getVolume(), 0f);
		assertTrue(s.contains("musicOffBtn") && s.contains("soundOnBtn") && s.contains("vibrateOnBtn"));
		s = host.step("tap 925 385");
		assertFalse(AppState.soundEnabled);
		assertTrue(s.contains("musicOffBtn") && s.contains("soundOffBtn") && s.contains("vibrateOnBtn"));
		s = host.step("tap 925 265");
		assertFalse(AppState.vibrationEnabled);
		assertTrue(s.contains("musicOffBtn") && s.contains("soundOffBtn") && s.contains("vibrateOffBtn"));
		s = host.step("tap 925 325");
		assertTrue(AppState.musicEnabled);
		assertEquals(0.8f, track().getVolume(), 1e-6f);
		assertTrue(s.contains("musicOnBtn") && s.contains("soundOffBtn") && s.contains("vibrateOffBtn"));

		// Closed, every icon sits under the gear at 925,505, so a tap at 925,205 hits nothing.
		String closed = host.run("tap 925 505; wait 0.5");
		assertTrue(closed.contains("Image region musicOnBtn at 925,505"));
		assertTrue(closed.contains("Image region leaderboardsBtn at 925,505"));
		host.step("tap 925 205"); // under the gear now: no leaderboards
		assertTrue(host.screen().startsWith("screen: screens.MainMenuScreen"));

		// Reopened, the leaderboards icon shows the routes board built from the saved record:
		// route 3 set, route 1 not.
		host.run("tap 925 505; wait 0.5; tap 925 205; wait 0.2");
		assertTrue(host.game().getScreen() instanceof RouteCompleteScreen);
		CompletedRoutes shown = ((RouteCompleteScreen) host.game().getScreen()).routes;
		assertTrue(shown.route3);
		assertFalse(shown.route1);
	}

	/** Job 5: the TV layout shows only the prompt; the gamepad works the exit prompt, the options and the start. */
	@Test
	@Config(qualifiers = "television")
	public void tvShowsOnlyThePromptAndTheGamepadDrivesTheMenu() {
		Host host = Host.start();
		String tv = host.run("wait 5");
		// The television qualifier turns on TV mode: only the PRESS A BUTTON! prompt shows, with
		// no play buttons.
		assertTrue(GameApp.tvMode);
		assertTrue(tv.contains("Label \"PRESS A BUTTON!\""));
		assertFalse(tv.contains("playarcade"));
		assertFalse(tv.contains("playendless"));
		MainMenuScreen menu = (MainMenuScreen) host.game().getScreen();
		float a = menu.pressLabel.getColor().a;
		host.waitSeconds(0.5f);
		// The prompt's alpha changes by more than 0.2 in half a second, so it pulses.
		assertTrue(Math.abs(a - menu.pressLabel.getColor().a) > 0.2f);

		host.step("pad A"); // the first press only makes this pad the game's controller
		assertSame(host.pad(), GameApp.activeInput);
		assertSame(menu, host.game().getScreen());
		host.waitSeconds(0.6f);
		// L1 opens the exit prompt and A closes it, leaving the menu in place.
		assertTrue(host.step("pad L1").contains("Label \"EXIT?"));
		host.waitSeconds(0.6f);
		assertFalse(host.step("pad A").contains("EXIT?"));
		assertSame(menu, host.game().getScreen());

		// R1 opens the options panel, which marks its toggle button with a user object; R1 again
		// clears it.
		host.run("pad R1; wait 0.5");
		assertNotNull(menu.menuPanel.toggleButton.getUserObject());
		// B moves difficulty from 1 to 2, shown as traffic03Btn.
		assertTrue(host.step("pad B").contains("Image region traffic03Btn"));
		assertEquals(2, AppState.difficulty);
		// Y steps music and sound together through three states: music off, then sound off too,
		// then both on.
		boolean[][] musicSound = {{false, true}, {false, false}, {true, true}};
		for (boolean[] want : musicSound) {
			String s = host.step("pad Y");
			assertEquals(want[0], AppState.musicEnabled);
			assertEquals(want[1], AppState.soundEnabled);
			assertTrue(s.contains(want[0] ? "musicOnBtn" : "musicOffBtn"));
			assertTrue(s.contains(want[1] ? "soundOnBtn" : "soundOffBtn"));
			assertSame("vibrate keeps its own icon", menu.menuPanel.vibrateIcons[0], menu.menuPanel.vibrateIcon.getDrawable());
		}
		host.run("pad R1; wait 0.5");
		assertNull(menu.menuPanel.toggleButton.getUserObject());
		// X on the open panel opens the daily table.
		host.run("pad R1; wait 0.5; pad X");
		assertTrue(host.game().getScreen() instanceof DailyHeroesScene);

		// Touches on the daily table and the screen after it lead back to the menu, where A now
		// starts the race.
		host.run("wait 1; tap 480 270; wait 0.5; tap 480 270; wait 0.5");
		assertTrue(host.game().getScreen() instanceof MainMenuScreen);
		host.waitSeconds(2);
		host.step("pad A");
		assertTrue(host.screen().startsWith("screen: screens.GameScreen"));

		// a tap starts too
		Host second = Host.start();
		second.run("wait 5; tap 480 270");
		assertTrue(second.screen().startsWith("screen: screens.GameScreen"));
	}
}
