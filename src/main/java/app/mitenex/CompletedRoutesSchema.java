/*
 * Reads and writes a CompletedRoutes message through the app.proto coding classes, mapping field
 * number n to field routen for n from 1 to 16. newInstance supplies an empty message. read loops
 * over incoming field numbers until it gets 0, storing each boolean. write walks FIELD_NUMBERS and
 * emits each field under its number. prepare does nothing, and the class holds no fields besides
 * its constants.
 */
package app.mitenex;

import app.proto.InvalidProtocolBufferException;

import app.model.CompletedRoutes;

import app.proto.CodedMessageWriter;
import app.proto.CodedReader;
import app.proto.MessageSchema;
import app.proto.MessageWriter;

/**
 * Schema for the flags message: sixteen optional boolean fields.
 */

public final class CompletedRoutesSchema implements MessageSchema {

    /**
     * Shared instance; the schema keeps no state of its own.
     */
    public static final CompletedRoutesSchema INSTANCE = new CompletedRoutesSchema();

    @Override
    public final Object newInstance() {
        return new CompletedRoutes();
    }

    @Override
    public final void read(CodedReader reader, Object message) throws InvalidProtocolBufferException {
        // The cast throws ClassCastException for any other message type. newInstance supplies the
        // type this expects.
        CompletedRoutes flags = (CompletedRoutes) message;
        // Each pass reads or skips one field, and the loop returns only when readFieldNumber gives
        // 0. A repeated number overwrites the earlier value: fields 3=true then 3=false leave
        // route3 false.
        while (true) {
            // If the reader throws InvalidProtocolBufferException, read exits with the fields
            // assigned so far left in the message.
            int number = reader.readFieldNumber();
            switch (number) {
                case 0:
                    return;
                case 1:
                    // readBool's result is stored straight into the primitive field, so an absent
                    // field keeps its false default.
                    flags.route1 = reader.readBool();
                    break;
                case 2:
                    flags.route2 = reader.readBool();
                    break;
                case 3:
                    flags.route3 = reader.readBool();
                    break;
                case 4:
                    flags.route4 = reader.readBool();
                    break;
                case 5:
                    flags.route5 = reader.readBool();
                    break;
                case 6:
                    flags.route6 = reader.readBool();
                    break;
                case 7:
                    flags.route7 = reader.readBool();
                    break;
                case 8:
                    flags.route8 = reader.readBool();
                    break;
                case 9:
                    flags.route9 = reader.readBool();
                    break;
                case 10:
                    flags.route10 = reader.readBool();
                    break;
                case 11:
                    flags.route11 = reader.readBool();
                    break;
                case 12:
                    flags.route12 = reader.readBool();
                    break;
                case 13:
                    flags.route13 = reader.readBool();
                    break;
                case 14:
                    flags.route14 = reader.readBool();
                    break;
                case 15:
                    flags.route15 = reader.readBool();
                    break;
                case 16:
                    flags.route16 = reader.readBool();
                    break;
                // Unknown field numbers are skipped rather than failing, so input with extra
                // fields still parses.
                default:
                    reader.skipField();
                    break;
            }
        }
    }

    @Override
    public final void prepare(Object message) {
    }

    @Override
    public final void write(MessageWriter messageWriter, Object message) {
        // Same cast as in read, so write also needs a CompletedRoutes.
        CompletedRoutes flags = (CompletedRoutes) message;
        // The loop walks FIELD_NUMBERS, so fields go out in that order, 1 to 16.
        for (int i : CompletedRoutesSchema.FIELD_NUMBERS) {
            switch (i) {
                case 1: {
                    // route1 is a primitive boolean, so this boxes to a non-null Boolean and the
                    // check always passes. Every field is written, false ones included, so a fresh
                    // CompletedRoutes produces sixteen false fields. The writer must be a
                    // CodedMessageWriter, or the cast below throws.
                    Boolean flag = flags.route1;
                    if (flag != null) {
                        // Unboxing happens only after the null check; unboxing null would throw
                        // NullPointerException.
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(1, value);
                        // Both breaks leave the switch, and the loop moves to the next number.
                        // Every case below repeats this shape with its own field and number.
                        break;
                    }
                    break;
                }
                case 2: {
                    Boolean flag = flags.route2;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(2, value);
                        break;
                    }
                    break;
                }
                case 3: {
                    Boolean flag = flags.route3;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(3, value);
                        break;
                    }
                    break;
                }
                case 4: {
                    Boolean flag = flags.route4;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(4, value);
                        break;
                    }
                    break;
                }
                case 5: {
                    Boolean flag = flags.route5;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(5, value);
                        break;
                    }
                    break;
                }
                case 6: {
                    Boolean flag = flags.route6;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(6, value);
                        break;
                    }
                    break;
                }
                case 7: {
                    Boolean flag = flags.route7;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(7, value);
                        break;
                    }
                    break;
                }
                case 8: {
                    Boolean flag = flags.route8;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(8, value);
                        break;
                    }
                    break;
                }
                case 9: {
                    // Same as case 1, but the field and the number passed to writeBool are both 9.
                    // The number in each case must match the number read in the read switch.
                    Boolean flag = flags.route9;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(9, value);
                        break;
                    }
                    break;
                }
                case 10: {
                    Boolean flag = flags.route10;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(10, value);
                        break;
                    }
                    break;
                }
                case 11: {
                    Boolean flag = flags.route11;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(11, value);
                        break;
                    }
                    break;
                }
                case 12: {
                    Boolean flag = flags.route12;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(12, value);
                        break;
                    }
                    break;
                }
                case 13: {
                    Boolean flag = flags.route13;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(13, value);
                        break;
                    }
                    break;
                }
                case 14: {
                    Boolean flag = flags.route14;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(14, value);
                        break;
                    }
                    break;
                }
                case 15: {
                    Boolean flag = flags.route15;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(15, value);
                        break;
                    }
                    break;
                }
                case 16: {
                    // Last case. FIELD_NUMBERS ends at 16, so the loop finishes after this field.
                    Boolean flag = flags.route16;
                    if (flag != null) {
                        boolean value = flag;
                        ((CodedMessageWriter) messageWriter).writeBool(16, value);
                        break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Must list every number handled in write. A case missing here is never written, and a number
     * here without a case writes nothing.
     */
    public static final int[] FIELD_NUMBERS =
            { 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16 };
}
