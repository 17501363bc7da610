// Stand-in for Google Play services' com.google.android.gms.games.leaderboard
// .LeaderboardsClient.LeaderboardScores: one loaded page of a leaderboard's scores.
package com.google.android.gms.games;

public final class ScoreResult {
    public final ScoreBuffer buffer;

    public ScoreResult(ScoreBuffer buffer) {
        this.buffer = buffer;
    }
}
