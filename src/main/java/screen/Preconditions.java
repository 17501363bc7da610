/*
 * Builds the messages for out-of-range slice and element indexes, throwing
 * IndexOutOfBoundsException, and logs failed games tasks under the PlayGamesServices tag.
 * checkPositionIndexes decides which bound is at fault and badPositionIndex words it.
 */
package screen;

import android.util.Log;

/** Index checks of the games SDK's immutable lists, and the log of a failed games task. */
public final class Preconditions {
    private Preconditions() {
    }

    /**
     * Assumes index is already out of range: a negative index gets the negative message, and
     * anything else is worded as above size, e.g. end index (12) must not be greater than size
     * (10).
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return String.format("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return String.format("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        // Passes when 0 <= start <= end <= size, so an empty range such as (3, 3, 10) and the
        // whole range (0, 10, 10) are allowed.
        if (start < 0 || end < start || end > size) {
            String message;
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                message = String.format("end index (%s) must not be less than start index (%s)", end, start);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkElementIndex(int index, int size) {
        // An index equal to size is rejected here, unlike a position: size 4 allows 0 to 3.
        if (index < 0 || index >= size) {
            String message = index < 0 ? String.format("index (%s) must not be negative", index)
                    : String.format("index (%s) must be less than size (%s)", index, size);
            throw new IndexOutOfBoundsException(message);
        }
    }

    /** Logs the failure of a games task before it is passed on. */
    public static void reportException(Exception exception) {
        Log.w("PlayGamesServices", "Task failed", exception);
    }
}
