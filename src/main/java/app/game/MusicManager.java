/*
 * Owns the game's looping music: one race track at a time plus a separate police track, all
 * fetched from game.assets, which must already hold them. The constructor picks a random track
 * through selectTrack, which stops the old track, swaps in the new one and starts it via
 * playCurrent. applyVolume re-syncs both tracks after the music setting changes. AppState.muted
 * and musicEnabled are read on each call, never cached.
 */
package app.game;

import com.badlogic.gdx.audio.Music;
import math.MathUtil;
import game.GameApp;

public final class MusicManager {
	
	public final GameApp   game;
	public Music currentTrack;
	public final Music policeTrack;
	
	public int trackIndex = 1;
	
	public MusicManager(GameApp game) {
		this.game = game;
		
		// Police track volume follows musicEnabled at load; the race tracks always start at 0.8
		// and are corrected in playCurrent.
		policeTrack = game.assets.get("police.mp3", Music.class);
		policeTrack.setLooping(true);
		policeTrack.setVolume(AppState.musicEnabled ? 0.8f : 0f);
		// currentTrack must be non-null before selectTrack, which stops the current track first.
		currentTrack = game.assets.get("thug.mp3", Music.class);
		currentTrack.setLooping(true);
		currentTrack.setVolume(0.8f);
		trackIndex = MathUtil.randomInt(1, 4);
		this.selectTrack(trackIndex);
	}
	
	/**
	 * Stopping first keeps the old track from playing alongside the new one. Numbers other than 2
	 * to 4 load the thug track.
	 */
	public void selectTrack(int trackNumber) {
        
		currentTrack.stop();
		switch (trackNumber) {
			case 2:
				currentTrack = game.assets.get("samba.mp3", Music.class);
				currentTrack.setLooping(true);
				currentTrack.setVolume(0.8f);
				break;
	        case 3:
	        	currentTrack = game.assets.get("rumble.mp3", Music.class);
				currentTrack.setLooping(true);
				currentTrack.setVolume(0.8f);
	            break;
	        case 4:
	        	currentTrack = game.assets.get("actionable.mp3", Music.class);
				currentTrack.setLooping(true);
				currentTrack.setVolume(0.8f);
	            break;
	        default:
	        	currentTrack = game.assets.get("thug.mp3", Music.class);
				currentTrack.setLooping(true);
				currentTrack.setVolume(0.8f);
	            break;
	    }
		playCurrent();
		// Stores the requested number as given, so selectTrack(7) plays the thug track but leaves
		// trackIndex at 7.
		trackIndex = trackNumber;
	}
	
	/**
	 * Does nothing while muted. A track already playing is not restarted; otherwise it starts and
	 * its volume follows musicEnabled.
	 */
	public void playCurrent() {
		// While muted, selectTrack still stops and swaps tracks, but nothing plays until a later
		// playCurrent runs unmuted.
		if (AppState.muted) return;
		
		if (!currentTrack.isPlaying()) {
			// libGDX stop resets a paused track's position, so play starts it from the beginning
			// rather than resuming.
			currentTrack.stop();
			currentTrack.play();
			currentTrack.setVolume(AppState.musicEnabled ? 0.8f : 0);
		}
	}
	
	/**
	 * Reapplies the music setting to the volume of the current and the police track.
	 */
	public void applyVolume() {
		// Unlike playCurrent, this applies even while muted and whether or not the track is
		// playing.
		currentTrack.setVolume(AppState.musicEnabled ? 0.8f : 0);
		policeTrack.setVolume(AppState.musicEnabled ? 0.8f : 0);
	}
}
