// Stand-in for Google Play services' com.google.android.gms.games.leaderboard.LeaderboardScoreRef:
// one leaderboard row (rank, raw_score, score_tag, the scorer).
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.common.data.DataHolder;

public final class ScoreRow extends DataBufferRef {
    public static final String[] COLUMNS = {"rank", "raw_score", "score_tag", "timestamp",
            PlayerEntity.COLUMN_ID, PlayerEntity.COLUMN_NAME};

    public ScoreRow(DataHolder holder, int row) {
        super(holder, row);
    }

    /**
     * Stands in for the library's getRank() and getRawScore(); a null cell gives 0.
     */
    public long getValue(String column) {
        return getLong(column);
    }

    public String getDisplayName() {
        return getString(PlayerEntity.COLUMN_NAME);
    }

    public PlayerData getPlayer() {
        return new PlayerEntity(this);
    }
}
