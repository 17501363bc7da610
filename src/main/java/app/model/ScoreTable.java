/*
 * Holds a list of score rows, pads it to ten placeholder rows and tests whether a score would
 * enter it. size() treats a null list as empty, so qualifies() on such a table returns false, and
 * fillDefaults() recreates the list before padding.
 */
package app.model;

import com.badlogic.gdx.math.MathUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A score table (ScoreTableSchema): its rows in rank order and a flag that is set for tables
 * loaded from the online leaderboard (the screens then keep only the first own row).
 */
public final class ScoreTable {
    public List<ScoreRecord> records = new ArrayList<>();
    public boolean valid;

    public int size() {
        return records == null ? 0 : records.size();
    }

    public ScoreRecord get(int index) {
        return records.get(index);
    }

    /** Pads the table to ten placeholder rows, as the leaderboard load pads a short page. */
    public void fillDefaults() {
        if (records == null) {
            records = new ArrayList<>();
        }
        // Starts at the current size, so a table of 7 rows gets ranks 8, 9 and 10 added, and a
        // table of ten or more rows is left unchanged.
        for (int i = records.size(); i < 10; i++) {
            ScoreRecord record = new ScoreRecord();
            record.rank = i + 1L;
            record.isCurrentPlayer = false;
            record.displayName = MathUtils.random.nextBoolean() ? "RATTY" : "WEASEL";
            record.label = "     DNF";
            record.time = "-'--'--";
            record.rawScore = 0L;
            records.add(record);
        }
    }

    /** Whether {@code score} would enter the table: it strictly beats some row's score. */
    public boolean qualifies(long score) {
        for (int i = 0; i < size(); i++) {
            // Example: against padded rows of score 0, a score of 1 qualifies and a score of 0
            // does not, because an equal score does not beat a row.
            if (score > get(i).rawScore) {
                return true;
            }
        }
        return false;
    }
}
