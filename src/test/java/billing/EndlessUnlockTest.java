/*
 * Drives the running app through Host commands (waits and taps at screen coordinates) and checks
 * the text dumps of the screen for the locked ENDLESS image and the buy dialog.
 * BillingClient.setOwnedForTest decides whether the purchase counts as owned; the @After method
 * puts it back to not owned, so no test depends on the order the tests run in.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import app.game.AppState;
import app.stage.RandomStage;
import game.scene.RaceState;
import host.Host;
import host.HostTest;
import screens.GameScreen;

/** Endless mode's unlock through the main menu's ENDLESS button and the buy dialog. */
public class EndlessUnlockTest extends HostTest {
	/**
	 * The coordinates in this text are the same point the tests tap to press ENDLESS.
	 */
	private static final String LOCKED = "Image region playendlesslocked at 564,474";
	private static final String DIALOG = "dialogbuy.png";

	@After
	public void resetStore() {
		BillingClient.setOwnedForTest(false);
	}

	@Test
	public void unpaidStoreKeepsEndlessLocked() {
		Host host = Host.start();
		assertTrue(host.run("wait 5").contains(LOCKED));
		assertTrue(host.step("tap 564 474").contains(DIALOG));
		// Each tap away from the ENDLESS button, at 745,180 here and at 100,100 below, leaves the
		// dialog closed.
		assertFalse(host.step("tap 745 180").contains(DIALOG));
		assertTrue(host.step("tap 564 474").contains(DIALOG));
		assertFalse(host.step("tap 100 100").contains(DIALOG));
		host.step("tap 564 474");
		// With nothing owned, tapping 480,345 keeps the player on the main menu with ENDLESS still
		// locked.
		host.run("tap 480 345; wait 2");
		assertTrue(host.screen().startsWith("screen: screens.MainMenuScreen"));
		assertTrue(host.screen().contains(LOCKED));
		assertFalse(host.screen().contains(DIALOG));
		assertFalse(AppState.endlessUnlocked);
	}

	@Test
	public void ownedStoreUnlocksEndlessNowAndAtTheNextStart() {
		Host host = Host.start();
		host.run("wait 5; tap 564 474");
		// Ownership is turned on while the dialog is open, so the next tap at 480,345 finds the
		// purchase owned.
		BillingClient.setOwnedForTest(true);
		String menu = host.step("tap 480 345");
		assertTrue(menu.contains("Image region playendless "));
		assertFalse(menu.contains("playendlesslocked"));
		assertTrue(host.step("tap 564 474").contains("screen: screens.GameScreen"));
		host.run("tap 730 473; wait 1");
		RaceState race = ((GameScreen) host.game().getScreen()).gameplay;
		assertTrue(race.currentTrack instanceof RandomStage);
		// The first random stage is stage 1 and either fork is stage 2.
		assertEquals(1, race.currentTrack.getDifficulty());
		assertEquals(2, race.currentTrack.getPrev().getDifficulty());
		assertEquals(2, race.currentTrack.getNext().getDifficulty());
		assertEquals(2, AppState.gameMode);

		// The flag is cleared while ownership stays on, so a restart that shows ENDLESS unlocked
		// proves the unlock comes from start-up and not from the leftover flag.
		AppState.endlessUnlocked = false;
		String restarted = Host.start().run("wait 5");
		assertTrue(restarted.contains("screens.MainMenuScreen"));
		assertTrue(restarted.contains("Image region playendless "));
		assertFalse(restarted.contains("playendlesslocked"));
	}
}
