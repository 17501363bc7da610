/*
 * Plays and stops sound effects through the asset manager held by the shared GameApp. The
 * constructor puts one path into each crash list. playCrash picks from the small list, plays the
 * sound when sound is on and vibrates when vibration is on. stopAll halts every loaded Sound.
 * stopGravel stops the gravel loop only when loopSoundId holds a recorded id, then clears it.
 */
package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Array.ArrayIterator;

import game.GameApp;

public final class SoundManager {
	
	public final GameApp game;
	
	/**
	 * Each list holds a single path, so random() always returns that one.
	 */
	public final Array<String>   smallCrashSounds = new Array<>();
	public final Array<String>   bigCrashSounds = new Array<>();
	
	public long lastSoundId = -1;
	public long loopSoundId = -1;
	
	public SoundManager(GameApp game) {
		this.game = game;
		smallCrashSounds.add("sfx/SFX_smallCrash1.mp3");
		bigCrashSounds.add("sfx/SFX_bigCrash1.mp3");
	}
	
	/** Stops every sound held by the asset manager. */
	public void stopAll() {
		// Collected into a fresh list on every call.
		final Array<Sound> tracked = new Array<>();
		// getAll adds each loaded Sound to the list, and Sound.stop() with no id halts every
		// playing instance of that sound.
		game.assets.getAll(Sound.class, tracked);
		ArrayIterator sounds = tracked.iterator();
		while (sounds.hasNext()) ((Sound) sounds.next()).stop();
	}
	
	/**
	 * Only the small-crash list is used. Vibration lasts 50 ms and is gated by vibrationEnabled
	 * alone, independent of soundEnabled.
	 */
	public void playCrash() {
		Sound crash = game.assets.get(smallCrashSounds.random());
		if (AppState.soundEnabled) crash.play();
		if (AppState.vibrationEnabled) Gdx.input.vibrate(50);
	}
	
	public void stopGravel() {
		// -1 means no gravel loop is recorded; it is reset after stopping so a repeat call does
		// nothing.
		if (loopSoundId != -1) {
			((Sound) game.assets.get("sfx/SFX_gravelLoop.mp3")).stop();
			loopSoundId = -1;
		}
	}
}
