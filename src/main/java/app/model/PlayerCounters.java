/*
 * Two int counters, both zero when an instance is created.
 */
package app.model;

/**
 * The player counters (PlayerCountersSchema): launches of the game, and plays
 * (each pre-race menu shown).
 */
public final class PlayerCounters {
    public int launches;
    public int plays;
}
