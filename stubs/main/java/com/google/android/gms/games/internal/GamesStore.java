// Stand-in for the Play Games server's data: the signed-in player, every submitted score (per
// board, with tag and time), unlocked achievements and event counts, all in memory. Boards,
// achievements and events are known by the ids the game sends (its strings.xml values).
package com.google.android.gms.games.internal;

import com.google.android.gms.games.PlayerEntity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GamesStore {
    /** Leaderboard time spans, as the public LeaderboardVariant constants (daily is 0). */
    public static final int TIME_SPAN_WEEKLY = 1, TIME_SPAN_ALL_TIME = 2;

    /** One submitted score. */
    public static final class Score {
        public final String playerId;
        public final String playerName;
        public final long score;
        public final String tag;
        public final long time;

        Score(String playerId, String playerName, long score, String tag, long time) {
            this.playerId = playerId;
            this.playerName = playerName;
            this.score = score;
            this.tag = tag;
            this.time = time;
        }
    }

    private static PlayerEntity player;
    private static final Map<String, List<Score>> boards = new LinkedHashMap<>();
    private static final Set<String> achievements = new LinkedHashSet<>();
    private static final Map<String, Long> events = new LinkedHashMap<>();
    private static final Map<String, Integer> unlockCalls = new HashMap<>();
    /** Clock of submissions and of the daily/weekly spans; tests may replace it. */
    public static java.util.function.LongSupplier clock = System::currentTimeMillis;

    private GamesStore() {
    }

    public static synchronized void signIn(PlayerEntity signedIn) {
        player = signedIn;
    }

    public static synchronized PlayerEntity player() {
        return player;
    }

    public static synchronized void submitScore(String board, PlayerEntity by, long score, String tag) {
        List<Score> list = boards.get(board);
        if (list == null) {
            list = new ArrayList<>();
            boards.put(board, list);
        }
        list.add(new Score(by.getPlayerId(), by.getDisplayName(), score, tag, clock.getAsLong()));
    }

    /** The submissions of one board, oldest first. */
    public static synchronized List<Score> submissions(String board) {
        List<Score> list = boards.get(board);
        return list == null ? Collections.<Score>emptyList() : new ArrayList<>(list);
    }

    public static synchronized Set<String> boardIds() {
        return new LinkedHashSet<>(boards.keySet());
    }

    private static long spanStart(int span) {
        if (span == TIME_SPAN_ALL_TIME) return Long.MIN_VALUE;
        // Day and week starts follow the device's time zone and its locale's first weekday here,
        // whereas Play Games resets daily and weekly leaderboards at midnight Pacific time, the
        // week starting on Sunday.
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(clock.getAsLong());
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        if (span == TIME_SPAN_WEEKLY) day.set(Calendar.DAY_OF_WEEK, day.getFirstDayOfWeek());
        return day.getTimeInMillis();
    }

    /**
     * The board's ranking within the span: each player's best score (the earlier one on a tie),
     * highest first.
     */
    public static synchronized List<Score> ranking(String board, int span) {
        long from = spanStart(span);
        Map<String, Score> best = new LinkedHashMap<>();
        for (Score s : submissions(board)) {
            if (s.time < from) continue;
            Score old = best.get(s.playerId);
            if (old == null || s.score > old.score) best.put(s.playerId, s);
        }
        List<Score> ranked = new ArrayList<>(best.values());
        Collections.sort(ranked, (a, b) -> a.score != b.score ? Long.compare(b.score, a.score) : Long.compare(a.time, b.time));
        return ranked;
    }

    /** True the first time the achievement is unlocked. */
    public static synchronized boolean unlock(String achievement) {
        unlockCalls.merge(achievement, 1, Integer::sum);
        return achievements.add(achievement);
    }

    public static synchronized Set<String> unlockedAchievements() {
        return new LinkedHashSet<>(achievements);
    }

    public static synchronized int unlockRequests(String achievement) {
        Integer n = unlockCalls.get(achievement);
        return n == null ? 0 : n;
    }

    public static synchronized void incrementEvent(String event, long by) {
        events.merge(event, by, Long::sum);
    }

    public static synchronized long eventCount(String event) {
        Long n = events.get(event);
        return n == null ? 0 : n;
    }

    public static synchronized Map<String, Long> events() {
        return new LinkedHashMap<>(events);
    }

    /** Forgets everything (a fresh server). */
    public static synchronized void reset() {
        player = null;
        boards.clear();
        achievements.clear();
        events.clear();
        unlockCalls.clear();
    }
}
