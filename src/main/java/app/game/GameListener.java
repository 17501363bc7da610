/*
 * Declares every call the game makes into its Play Games layer: sign-in state, score submission
 * and lookup, leaderboard display, achievement unlocks, review requests and the push...Event
 * notifications.
 */
package app.game;

import com.badlogic.gdx.utils.Array;

import app.model.ScoreRecord;

/**
 * The game's Play Games listener (PlayServicesHelper). Only onGameStart has a default, an empty body. Implementers must supply every other method.
 */
public interface GameListener {
    void checkActivity();
	void signIn();
	void submitRouteScore(int routeNum, String initials, String time, long score);
	void submitRandomRoadScore(String initials, String time, long score);
	void loadProfile();
	/**
	 * Both score getters return libGDX Arrays of ScoreRecord, the message type that
	 * ScoreRecordSchema reads and writes.
	 */
	Array<ScoreRecord> getRouteScores();
	void showLeaderboards();
	void loadAchievements();
	void requestReview();
	void unlockWipeoutAchievement();
	void unlockEvadedPoliceAchievement();
	void unlockNoCrashStageAchievement();
	void unlockNoCrashRouteAchievement();
	void unlockRouteCompleteAchievement();
	boolean isSignedIn();
	void unlockStageCompleteAchievement();
	default void onGameStart() {}
	Array<ScoreRecord> getOverallScores();
	void unlockAllRoutesAchievement();
	void unlockPassStreakAchievement();
	void pushStartEvent();
	void pushTimesUpEvent();
	/**
	 * Takes an int pass count, unlike the other submit methods, which take a long score.
	 */
	void submitPassMasters(int blankRoadPasses);
	void pushStageEvent(int stage);
	String getPlayerName();
	void pushCaughtEvent();
}
