/*
 * Groups stateless static helpers: integer-code tables that map small codes to numbers or names,
 * parsers that turn lowercase names into codes, guards that throw ClassCastException, byte-size
 * sums that run one argument through a base-128 varint count, and three methods that feed a
 * three-part sequence to a track or rail builder. No fields are shared, so the methods can be
 * called in any order. The class is abstract, so it cannot be instantiated directly and is used
 * only through its static methods.
 */
package app.util;

import builder.RailBuilder;
import game.track.SectionLength;
import builder.TrackBuilder;

/** Static helper functions. */
public abstract class EnumHelpers {

    /**
     * Subtracts start from alpha, scales by diff, then adds end; for example alpha 0.5, start 0,
     * diff 2, end 1 gives 2.0.
     */
    public static float interpolate(float alpha, float start, float diff, float end) {
        return (alpha - start) * diff + end;
    }

    /**
     * A null argument returns quietly, and any non-null argument throws ClassCastException.
     */
    public static void requireNullType(Object options) {
        if (options != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Throws ClassCastException on every call, whatever the argument, including null.
     */
    public static void throwUnexpectedBillingCast(Object value) {
        throw new ClassCastException();
    }

    public static void throwUnexpectedCast(Object object) {
        throw new ClassCastException();
    }

    /**
     * Same rule as requireNullType: only null passes.
     */
    public static void requireNull(Object object) {
        if (object != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Codes 1, 2 and 3 map to 0, 1 and 4; any other code reaches "throw null", which raises
     * NullPointerException.
     */
    public static int decodeLevel3(int level) {
        switch (level) {
            case 1:
                return 0;

            case 2:
                return 1;

            case 3:
                return 4;

            default:
                throw null;
        }
    }

    /**
     * Each code from 1 to 5 maps to that code plus one, so 3 gives 4; anything else throws
     * NullPointerException via "throw null".
     */
    public static int decodeLevel5(int level) {
        switch (level) {
            case 1:
                return 2;

            case 2:
                return 3;

            case 3:
                return 4;

            case 4:
                return 5;

            case 5:
                return 6;

            default:
                throw null;
        }
    }

    /**
     * Codes 1 to 5 map to 20, 30, 40, 30 and 60, so codes 2 and 4 share a result; other codes
     * throw NullPointerException.
     */
    public static int getDurationForCode(int code) {
        switch (code) {
            case 1:
                return 20;

            case 2:
                return 30;

            case 3:
                return 40;

            case 4:
                return 30;

            case 5:
                return 60;

            default:
                throw null;
        }
    }

    /**
     * Only tagSize is converted to a varint byte count; the other sizes are added unchanged. For
     * example, tagSize 300, dataSize 10 and valueSize1 4 give 2 + 10 + 4 = 16.
     */
    public static int sumFieldSizes3(int tagSize, int dataSize, int valueSize1) {
        return varintSize(tagSize)
                + dataSize
                + valueSize1;
    }

    /**
     * Only tagSize goes through a helper, and this one uses a different helper from the other two
     * sums (both count varint bytes). The remaining sizes are added as given.
     */
    public static int sumFieldSizes4(int tagSize, int dataSize, int valueSize1, int valueSize2) {
        return varintSize(tagSize)
                + dataSize
                + valueSize1
                + valueSize2;
    }

    /**
     * Computes exactly what sumFieldSizes4 computes for the same arguments.
     */
    public static int sumFieldSizesWide(int tagSize, int dataSize, int valueSize1, int valueSize2) {
        return varintSize(tagSize)
                + dataSize
                + valueSize1
                + valueSize2;
    }

    /**
     * Codes outside 1 to 3 return the four-character string "null", not a null reference, so
     * callers never get null from these name lookups.
     */
    public static String getProductTypeName(int code) {
        switch (code) {
            case 1:
                return "CONSUMABLE";

            case 2:
                return "ENTITLEMENT";

            case 3:
                return "SUBSCRIPTION";

            default:
                return "null";
        }
    }

    public static String getShapeTypeName(int code) {
        switch (code) {
            case 1:
                return "Point";

            case 2:
                return "Line";

            case 3:
                return "Filled";

            default:
                return "null";
        }
    }

    public static String getJsonTypeName(int code) {
        switch (code) {
            case 1:
                return "object";

            case 2:
                return "array";

            case 3:
                return "stringValue";

            case 4:
                return "doubleValue";

            case 5:
                return "longValue";

            case 6:
                return "booleanValue";

            case 7:
                return "nullValue";

            default:
                return "null";
        }
    }

    public static String getResponseCodeName(int code) {
        switch (code) {
            case 1:
                return "OK";

            case 2:
                return "TRANSIENT_ERROR";

            case 3:
                return "FATAL_ERROR";

            case 4:
                return "INVALID_PAYLOAD";

            default:
                return "null";
        }
    }

    /** Parse a <tt>ParticleEmitter.SpawnEllipseSide</tt> by name, do not accept null. */
    public static int parseSpawnEllipseSide(String name) {
        // The null check comes first, so null raises NullPointerException with a message rather
        // than failing inside equals.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        // The match is case-sensitive, so "Both" falls through to IllegalArgumentException.
        if (name.equals("both")) {
            return 1;
        } else if (name.equals("top")) {
            return 2;
        } else if (name.equals("bottom")) {
            return 3;
        } else {
            throw new IllegalArgumentException("No enum constant com.badlogic.gdx.graphics.g2d.ParticleEmitter.SpawnEllipseSide." + name);
        }
    }

    /** Parse a <tt>ParticleEmitter.SpawnShape</tt> by name, do not accept null. */
    public static int parseSpawnShape(String name) {
        // Accepts only the four exact lowercase names, giving codes 1 to 4 in order.
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("point")) {
            return 1;
        } else if (name.equals("line")) {
            return 2;
        } else if (name.equals("square")) {
            return 3;
        } else if (name.equals("ellipse")) {
            return 4;
        } else {
            throw new IllegalArgumentException("No enum constant com.badlogic.gdx.graphics.g2d.ParticleEmitter.SpawnShape." + name);
        }
    }

    /** Parse a <tt>ParticleEmitter.SpriteMode</tt> by name, do not accept null. */
    public static int parseSpriteMode(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        if (name.equals("single")) {
            return 1;
        } else if (name.equals("random")) {
            return 2;
        } else if (name.equals("animated")) {
            return 3;
        } else {
            throw new IllegalArgumentException("No enum constant com.badlogic.gdx.graphics.g2d.ParticleEmitter.SpriteMode." + name);
        }
    }

    /**
     * The code argument goes only to the middle crest call, while before and after size the flat
     * calls on either side.
     */
    public static void replaceHolders(TrackBuilder builder,
                                      SectionLength before, SectionLength length, int code, SectionLength after) {
        // The calls keep this order: before, then the paired call, then after.
        builder.flat(before);
        builder.crest(length, code);
        builder.flat(after);
    }

    /**
     * Uses the same straight, curve, straight pattern as replaceFragments, but with curveLeft
     * where it uses curveRight.
     */
    public static void swapFragments(RailBuilder builder,
                                     SectionLength before, SectionLength length, int code, SectionLength after) {
        builder.straight(before);
        builder.curveLeft(length, code);
        builder.straight(after);
    }

    public static void replaceFragments(RailBuilder builder,
                                        SectionLength before, SectionLength length, int code, SectionLength after) {
        builder.straight(before);
        builder.curveRight(length, code);
        builder.straight(after);
    }

    /** Bytes of value written as an unsigned base-128 varint (1 to 5). */
    private static int varintSize(int value) {
        int size = 1;
        // Each pass drops the low 7 bits until at most 7 bits are left. For 300, the first test
        // sees 256, shifts to 2 and counts 2. A negative value is shifted unsigned, so it needs
        // five passes and returns 5.
        while ((value & ~0x7F) != 0) {
            value >>>= 7;
            size++;
        }
        return size;
    }
}
