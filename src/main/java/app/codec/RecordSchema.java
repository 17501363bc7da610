package app.codec;

import app.proto.InvalidProtocolBufferException;

import app.model.RecordMessage;

import app.proto.CodedMessageWriter;
import app.proto.CodedReader;
import app.proto.MessageSchema;
import app.proto.MessageWriter;

/**
 * Schema for a record message: two longs, three strings and two booleans.
 */

public final class RecordSchema implements MessageSchema {

    @Override
    public final Object newInstance() {
        return new RecordMessage();
    }

    @Override
    public final void write(final MessageWriter messageWriter, final Object message) {
        final RecordMessage record = (RecordMessage) message;
        for (final int i : FIELD_NUMBERS) {
            switch (i) {
                case 1: {
                    final Long identifier = record.rank;
                    if (identifier != null) {
                        // Unboxing happens only after the null check; a null Long would throw
                        // NullPointerException.
                        final long l = identifier;
                        ((CodedMessageWriter) messageWriter).writeLong(1, l);
                        break;
                    }
                    break;
                }
                case 2: {
                    final String label = record.displayName;
                    if (label != null) {
                        ((CodedMessageWriter) messageWriter).writeString(2, label);
                        break;
                    }
                    break;
                }
                case 3: {
                    final Long timestamp = record.rawScore;
                    if (timestamp != null) {
                        final long time = timestamp;
                        ((CodedMessageWriter) messageWriter).writeLong(3, time);
                        break;
                    }
                    break;
                }
                case 4: {
                    final String key = record.time;
                    if (key != null) {
                        ((CodedMessageWriter) messageWriter).writeString(4, key);
                        break;
                    }
                    break;
                }
                case 5: {
                    final String value = record.label;
                    if (value != null) {
                        ((CodedMessageWriter) messageWriter).writeString(5, value);
                        break;
                    }
                    break;
                }
                case 6: {
                    final Boolean mutable = record.flagged;
                    if (mutable != null) {
                        final boolean m = mutable;
                        ((CodedMessageWriter) messageWriter).writeBool(6, m);
                        break;
                    }
                    break;
                }
                case 7: {
                    final Boolean local = record.isCurrentPlayer;
                    if (local != null) {
                        final boolean l = local;
                        ((CodedMessageWriter) messageWriter).writeBool(7, l);
                        break;
                    }
                    break;
                }
            }
        }
    }

    @Override
    public final void read(final CodedReader reader, final Object message) throws InvalidProtocolBufferException {
        final RecordMessage record = (RecordMessage) message;
        while (true) {
            switch (reader.readFieldNumber()) {
                case 0:
                    return;
                case 1:
                    record.rank = reader.readLong();
                    break;
                case 2:
                    record.displayName = reader.readString();
                    break;
                case 3:
                    record.rawScore = reader.readLong();
                    break;
                case 4:
                    record.time = reader.readString();
                    break;
                case 5:
                    record.label = reader.readString();
                    break;
                case 6:
                    record.flagged = reader.readBool();
                    break;
                case 7:
                    record.isCurrentPlayer = reader.readBool();
                    break;
                // Unknown field numbers are skipped, so input with extra fields still parses.
                default:
                    reader.skipField();
                    break;
            }
        }
    }

    @Override
    public final void prepare(final Object message) {
        final RecordMessage record = (RecordMessage) message;
    }

    /**
     * ContainerSchema uses this instance to read and write nested records.
     */
    public static final RecordSchema INSTANCE = new RecordSchema();

    /**
     * Must match the cases in write; a number left out here is never written.
     */
    public static final int[] FIELD_NUMBERS =
            { 1, 2, 3, 4, 5, 6, 7 };
}
