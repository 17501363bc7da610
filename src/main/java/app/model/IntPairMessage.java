package app.model;

/**
 * The player counters (IntPairSchema): launches of the game, and plays
 * (each pre-race menu shown).
 */
public final class IntPairMessage {
    public int launches;
    public int plays;
}
