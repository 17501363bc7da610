/*
 * Fixed section lengths in which each constant copies its single length into its enter, hold and
 * leave fields.
 */
package game.track;

/**
 * Each constant stores its one length in all three fields.
 */
public enum SectionLength {
    SUPER_SHORT(1),
    SHORT(25),
    MEDIUM(50),
    LONG(100),
    SUPER_LONG(300);

    public final int enterLength;
    public final int holdLength;
    public final int leaveLength;

    SectionLength(int length) {
        enterLength = length;
        holdLength = length;
        leaveLength = length;
    }
}
