/*
 * Immutable wrapper for one int, set once by the constructor.
 */
package game.value;

/** An int held in an object (RandomStage makes two and keeps neither). */
public final class IntValue {

    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
