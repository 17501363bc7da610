package app.game;

import app.model.CompletedRoutes;
import app.model.ContainerMessage;
import app.model.IntPairMessage;
import app.model.RankingBoard;

/**
 * Local, random and daily all use ContainerMessage and differ only in the storage key behind them.
 */
public interface SaveStore {
    ContainerMessage loadLocal();
    CompletedRoutes loadRoute();
    ContainerMessage loadRandom();
    void saveRandom(ContainerMessage save);
    IntPairMessage loadPlayer();
    RankingBoard loadStats();
    void saveDaily(ContainerMessage save);
    ContainerMessage loadDaily();
    void saveObject(Object data);
}
