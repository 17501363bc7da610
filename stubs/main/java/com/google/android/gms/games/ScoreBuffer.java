// Stand-in for Google Play services' com.google.android.gms.games.leaderboard
// .LeaderboardScoreBuffer: the rows of a score page over a DataHolder.
package com.google.android.gms.games;

import com.google.android.gms.common.data.DataHolder;

public final class ScoreBuffer {
    public final DataHolder holder;

    public ScoreBuffer(DataHolder holder) {
        this.holder = holder;
    }

    public int getCount() {
        return holder == null ? 0 : holder.getCount();
    }

    public ScoreRow get(int i) {
        return new ScoreRow(holder, i);
    }
}
