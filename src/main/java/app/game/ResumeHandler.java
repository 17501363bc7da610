package app.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.o0_2;
import com.badlogic.gdx.backends.android.y_2;

import app.audio.SoundAsset;
import app.util.ActorList;
import app.util.ArrayIterator;

public final class ResumeHandler {
	
	public final GameHost game;
	
	/**
	 * Each list holds a single path, so random() always returns that one.
	 */
	public final ActorList   smallCrashSounds = new ActorList();
	public final ActorList   bigCrashSounds = new ActorList();
	
	public long lastSoundId = -1;
	public long loopSoundId = -1;
	
	public ResumeHandler(GameHost game) {
		this.game = game;
		smallCrashSounds.add("sfx/SFX_smallCrash1.mp3");
		bigCrashSounds.add("sfx/SFX_bigCrash1.mp3");
	}
	
	/** Stops every sound held by the asset manager. */
	public void stopAll() {
		// Collected into a fresh list on every call.
		final ActorList tracked = new ActorList();
		game.assetManager.collectSounds(tracked);
		ArrayIterator sounds = tracked.iterator();
		while (sounds.hasNext()) ((y_2) (SoundAsset) sounds.next()).q();
	}
	
	/**
	 * Only the small-crash list is used. Vibration lasts 50 ms and is gated by vibrationEnabled
	 * alone, independent of sfxEnabled.
	 */
	public void playCrash() {
		SoundAsset crash = (SoundAsset)game.assetManager.getByName((String)smallCrashSounds.random());
		if (AppState.sfxEnabled) ((y_2) crash).p();
		if (AppState.vibrationEnabled) ((o0_2) Gdx.input).vibrate(50);
	}
	
	public void stopGravel() {
		// -1 means no gravel loop is recorded; it is reset after stopping so a repeat call does
		// nothing.
		if (loopSoundId != -1) {
			((y_2) (SoundAsset)game.assetManager.getByName("sfx/SFX_gravelLoop.mp3")).q();
			loopSoundId = -1;
		}
	}
}
