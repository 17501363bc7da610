/*
 * Starts with an empty ArrayList; the public field can also be reassigned.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The best score of each completed route (RankingBoardSchema).
 */
public final class RankingBoard {
    public List<ScoreEntry> entries = new ArrayList<>();
}
