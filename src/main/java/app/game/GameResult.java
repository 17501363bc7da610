package app.game;

import app.util.ActorList;
import app.util.PointMap;

/**
 * Counters and results of one race.
 */
public final class GameResult {

    public final ActorList events = new ActorList();

    /**
     * long, so very large scores do not overflow an int. Every counter starts at zero for a new
     * race.
     */
    public long score = 0L;

    public float speed = 0f;
    public float distance = 0f;
    public float elapsed = 0f;

    public final PointMap stats = new PointMap();
    
    public int coins = 0;
    public int wrecks = 0;
    public int jumps = 0;
}
