/*
 * Gives game code one place for interpolation, clamping, random ints, rounding and sine, each a
 * direct call into libGDX MathUtils; the private constructor keeps the class from being
 * instantiated.
 */
package math;

import java.util.Random;

import com.badlogic.gdx.math.MathUtils;

/**
 * Small math helpers; each hands on to libGDX's {@link MathUtils}.
 */
public final class MathUtil {

    /** The shared random generator of libGDX. */
    public static final Random random = MathUtils.random;

    private MathUtil() {
    }

    public static float lerp(float from, float to, float progress) {
        // Computes from + (to - from) * progress, so lerp(10, 20, 0.25) is 12.5; progress outside
        // 0 to 1 extrapolates past the ends.
        return MathUtils.lerp(from, to, progress);
    }

    public static float clamp(float value, float min, float max) {
        return MathUtils.clamp(value, min, max);
    }

    public static int clamp(int value, int min, int max) {
        return MathUtils.clamp(value, min, max);
    }

    /** A random int from start to end, both inclusive. */
    public static int randomInt(int start, int end) {
        return MathUtils.random(start, end);
    }

    public static int round(float value) {
        // Rounds half up, so 2.5 gives 3 and 2.4 gives 2.
        return MathUtils.round(value);
    }

    /** The whole part of value, dropping the fraction (toward zero). */
    public static int truncate(float value) {
        // The Java cast drops the fraction, so 2.7 gives 2 and -2.7 gives -2; values beyond the
        // int range become Integer.MAX_VALUE or MIN_VALUE, and NaN becomes 0.
        return (int) value;
    }

    /** Sine wave of x (radians), between -1 and 1. */
    public static float oscillate(float x) {
        return MathUtils.sin(x);
    }

    /** The value rounded to a whole number, as text. */
    public static String format(float value) {
        return Integer.toString(MathUtils.round(value));
    }

    /**
     * A segment block index. Blocks past either end of the track are wrapped by
     * TrackRenderer.getSegment, which knows the track's length.
     */
    public static int wrapIndex(int index) {
        return index;
    }
}
