package app.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The best score of each completed route (ItemsCodec).
 */
public final class RankingBoard {
    public List<ScoreEntry> entries = new ArrayList<>();
}
