package app.game;

import app.util.ActorList;

/**
 * Only updateLights has a default, an empty body. Implementers must supply every other method.
 */
public interface RaceEventHandler {
    void onRaceEnd();
	void tick();
	void onRecordScore(int coinScore, String trackId, String trackName, long bestTimeMs);
	void onSaveScore(String trackId, String trackName, long bestTimeMs);
	void onTutorial();
	ActorList getObstacles();
	void showPauseMenu();
	void startCountdown();
	void pauseRace();
	void onCrash();
	void stopMusic();
	void onTrafficHit();
	void hideHud();
	void playSound();
	boolean isGameOver();
	void onWin();
	default void updateLights() {}
	ActorList getSpawnList();
	void onLose();
	void onRaceStart();
	void resetRace();
	void saveProgress();
	void setLevel(int level);
	void setDifficulty(int level);
	String getPlayerName();
	void clearWorld();
}
