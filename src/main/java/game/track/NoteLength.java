package game.track;

/**
 * Each constant stores its one length in all three fields.
 */
public enum NoteLength {
    SUPER_SHORT(1),
    SHORT(25),
    MEDIUM(50),
    LONG(100),
    SUPER_LONG(300);

    public final int baseLength;
    public final int tickLength;
    public final int bodyLength;

    NoteLength(int length) {
        baseLength = length;
        tickLength = length;
        bodyLength = length;
    }
}
