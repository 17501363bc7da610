/*
 * Static helpers for joining text with a number and for enum codes stored as ordinal plus one.
 * Code 1 is ordinal 0, and ordinals(3) yields {1, 2, 3}.
 */
package common;

/**
 * Small string and code helpers. concat returns the text followed by the number, e.g.
 * concat(" ", 3) is " 3" and concat("00", 7) is "007".
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * A text followed by a number: TextFormat's leading space or zero before a one-digit number,
     * SpeedHud's leading zeros before a score below 100, ParcelUtils' message and offending value.
     */
    public static String concat(String text, int number) {
        return text + number;
    }

    /** BackendResponse: two codes of an enum kept as its ordinal plus one are equal by value. */
    public static boolean areEqual(int code, int other) {
        return code == other;
    }

    /** BackendResponse: the ordinal of such a code. */
    public static int ordinalOf(int code) {
        // A code of 0 would give -1, so callers pass codes from 1 upward.
        return code - 1;
    }

    /** RandomStage: the codes 1..count of an unboxed enum with count constants, in order. */
    public static int[] ordinals(int count) {
        // A count of 0 gives an empty array; a negative count throws NegativeArraySizeException.
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
