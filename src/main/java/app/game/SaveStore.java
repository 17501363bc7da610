package app.game;

import app.model.CompletedRoutes;
import app.model.ScoreTable;
import app.model.PlayerCounters;
import app.model.RankingBoard;

/**
 * Local, random and daily all use ScoreTable and differ only in the storage key behind them.
 */
public interface SaveStore {
    ScoreTable loadLocal();
    CompletedRoutes loadRoute();
    ScoreTable loadRandom();
    void saveRandom(ScoreTable save);
    PlayerCounters loadPlayer();
    RankingBoard loadStats();
    void saveDaily(ScoreTable save);
    ScoreTable loadDaily();
    void saveObject(Object data);
}
