// Stand-in for the Play Games app's leaderboards and achievements screens (the Intents the games
// service returns for requests 8701/8700): lists the stand-in's boards with their all-time
// rankings, or the unlocked achievements, as text.
package com.google.android.gms.games.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.games.internal.GamesStore;

import java.util.List;

public final class GamesUiActivity extends Activity {
    public static final String EXTRA_VIEW = "com.google.android.gms.games.VIEW";
    public static final String VIEW_LEADERBOARDS = "leaderboards";
    public static final String VIEW_ACHIEVEMENTS = "achievements";

    /** The text shown (for a reader of the screen). */
    public String text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean achievements = VIEW_ACHIEVEMENTS.equals(getIntent().getStringExtra(EXTRA_VIEW));
        text = achievements ? achievementsText() : leaderboardsText();
        setTitle(achievements ? "Achievements" : "Leaderboards");
        TextView view = new TextView(this);
        view.setText(text);
        ScrollView scroll = new ScrollView(this);
        scroll.addView(view);
        setContentView(scroll);
    }

    /**
     * Only unlocked achievement ids are listed, since the store knows no others; the Play Games
     * achievements screen also shows locked ones.
     */
    public static String achievementsText() {
        StringBuilder out = new StringBuilder("Achievements unlocked:\n");
        for (String id : GamesStore.unlockedAchievements()) out.append("  ").append(id).append('\n');
        return out.toString();
    }

    /**
     * Only boards that have had a submission appear, each with its all-time ranking; the Play
     * Games screen lists every leaderboard set up for the game, empty ones included.
     */
    public static String leaderboardsText() {
        StringBuilder out = new StringBuilder("Leaderboards:\n");
        for (String board : GamesStore.boardIds()) {
            out.append(board).append('\n');
            List<GamesStore.Score> ranked = GamesStore.ranking(board, GamesStore.TIME_SPAN_ALL_TIME);
            for (int i = 0; i < ranked.size(); i++) {
                GamesStore.Score s = ranked.get(i);
                out.append("  ").append(i + 1).append(". ").append(s.playerName).append("  ").append(s.score).append('\n');
            }
        }
        return out.toString();
    }
}
