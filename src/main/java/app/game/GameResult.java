/*
 * Holds one race's totals in public mutable fields: a list of Level routes, a per-Level float map,
 * and score, speed, distance, time and event counters.
 */
package app.game;

import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ObjectMap;
import app.stage.Level;

/**
 * Counters and results of one race.
 */
public final class GameResult {

    public final Array<Level> routes = new Array<>();

    public long score = 0L;

    public float speed = 0f;
    public float distance = 0f;
    public float time = 0f;

    public final ObjectMap<Level, Float> routeTimes = new ObjectMap<>();
    
    public int bestStreak = 0;
    public int crashes = 0;
    public int jumps = 0;
}
