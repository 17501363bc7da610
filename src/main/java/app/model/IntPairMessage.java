package app.model;

/**
 * The player counters (IntPairSchema): {@code major} counts launches, {@code minor} counts plays
 * (each pre-race menu shown).
 */
public final class IntPairMessage {
    public int major;
    public int minor;
}
