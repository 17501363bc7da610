package app.game;

import app.codec.ScoreTableSchema;
import app.codec.PlayerCountersSchema;
import app.codec2.RankingBoardSchema;
import app.mitenex.CompletedRoutesSchema;
import app.model.CompletedRoutes;
import app.model.ScoreTable;
import app.model.PlayerCounters;
import app.model.RankingBoard;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Fixed lookup tables chosen by {@code kind}: {@code 1} maps each saved
 * message type to its schema, {@code 2} and {@code 3} hold integer pairs, and
 * any other value maps each schema type to its preferences key.
 */
public final class TypeRegistry extends ObjectMap {

    /**
     * Kinds 1 and "other" (0 included) must agree: each message type's schema in kind 1 is the key
     * that finds its preferences name in the other table.
     */
    public TypeRegistry(int kind) {
        if (kind == 1) {
            put(ScoreTable.class,      new ScoreTableSchema());
            put(CompletedRoutes.class,    new CompletedRoutesSchema());
            put(PlayerCounters.class,       new PlayerCountersSchema());
            put(RankingBoard.class,         new RankingBoardSchema());
        } else if (kind == 2) {
            // Keys run from 1 to 10. Each kind-3 value is the kind-2 value plus one, for example 4
            // to 7 here and 4 to 8 there.
            put(1, 2);
            put(2, 4);
            put(3, 5);
            put(4, 7);
            put(5, 8);
            put(6, 9);
            put(7, 11);
            put(8, 12);
            put(9, 13);
            put(10, 14);
        } else if (kind == 3) {
            put(1, 3);
            put(2, 5);
            put(3, 6);
            put(4, 8);
            put(5, 9);
            put(6, 10);
            put(7, 12);
            put(8, 13);
            put(9, 14);
            put(10, 15);
        } else {
            // PreferencesStorage reads "stats" and the random and daily keys as literals; only
            // local, route and player go through this table.
            put(ScoreTableSchema.class, "local");
            put(CompletedRoutesSchema.class, "route");
            put(PlayerCountersSchema.class, "player");
            put(RankingBoardSchema.class, "stats");
        }
    }
}
