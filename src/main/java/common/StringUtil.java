package common;

/**
 * String joins that the shrinker pulled out of their callers: each returns the text followed by
 * the number, e.g. repeat(" ", 3) is " 3" and pad("00", 7) is "007". They do not repeat or pad
 * by count.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /** TextFormat: a leading space or zero before a one-digit number. */
    public static String repeat(String text, int number) {
        return text + number;
    }

    /** SpeedHud: leading zeros before a score below 100. */
    public static String pad(String text, int number) {
        return text + number;
    }

    /** ParcelUtils: a message followed by the offending value. */
    public static String concat(String text, int number) {
        return text + number;
    }

    /** BackendResponse: two codes of a shrunk enum (its ordinal plus one) are equal by value. */
    public static boolean areEqual(int code, int other) {
        return code == other;
    }

    /** BackendResponse: the ordinal of such a code. */
    public static int ordinalOf(int code) {
        return code - 1;
    }

    /** RandomStage: the codes 1..count of an unboxed enum with count constants, in order. */
    public static int[] ordinals(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) {
            codes[i] = i + 1;
        }
        return codes;
    }
}
