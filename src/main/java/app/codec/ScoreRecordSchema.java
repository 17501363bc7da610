/*
 * Decodes and encodes ScoreRecord messages and, through INSTANCE, serves as the nested schema for
 * every record in a ScoreTable. write walks FIELD_NUMBERS and hands each non-null field to the
 * typed CodedMessageWriter method along with its field number. read assigns the matching field for
 * each incoming number until the reader returns 0. All seven fields are boxed, so null marks a
 * field as absent, and an absent field is never written.
 */
package app.codec;

import app.proto.InvalidProtocolBufferException;

import app.model.ScoreRecord;

import app.proto.CodedMessageWriter;
import app.proto.CodedReader;
import app.proto.MessageSchema;
import app.proto.MessageWriter;

/**
 * Schema for a record message: two longs, three strings and two booleans.
 */

public final class ScoreRecordSchema implements MessageSchema {

    @Override
    public final Object newInstance() {
        return new ScoreRecord();
    }

    @Override
    public final void write(final MessageWriter messageWriter, final Object message) {
        final ScoreRecord record = (ScoreRecord) message;
        // Fields go out in FIELD_NUMBERS order: rank, displayName, rawScore, time, label, flagged,
        // isCurrentPlayer.
        for (final int i : FIELD_NUMBERS) {
            switch (i) {
                case 1: {
                    final Long rank = record.rank;
                    if (rank != null) {
                        // Unboxing happens only after the null check; a null Long would throw
                        // NullPointerException.
                        final long value = rank;
                        ((CodedMessageWriter) messageWriter).writeLong(1, value);
                        break;
                    }
                    break;
                }
                case 2: {
                    final String displayName = record.displayName;
                    // Only null is skipped; any non-null string, whatever its length, is written.
                    if (displayName != null) {
                        ((CodedMessageWriter) messageWriter).writeString(2, displayName);
                        break;
                    }
                    break;
                }
                case 3: {
                    final Long rawScore = record.rawScore;
                    // rawScore goes through the same writeLong as rank, differing only in field
                    // number 3.
                    if (rawScore != null) {
                        final long value = rawScore;
                        ((CodedMessageWriter) messageWriter).writeLong(3, value);
                        break;
                    }
                    break;
                }
                case 4: {
                    final String time = record.time;
                    if (time != null) {
                        ((CodedMessageWriter) messageWriter).writeString(4, time);
                        break;
                    }
                    break;
                }
                case 5: {
                    final String label = record.label;
                    if (label != null) {
                        ((CodedMessageWriter) messageWriter).writeString(5, label);
                        break;
                    }
                    break;
                }
                case 6: {
                    // A false flag is still written, since only null is skipped, so a reader can
                    // tell false apart from unset.
                    final Boolean flagged = record.flagged;
                    if (flagged != null) {
                        final boolean value = flagged;
                        ((CodedMessageWriter) messageWriter).writeBool(6, value);
                        break;
                    }
                    break;
                }
                case 7: {
                    final Boolean isCurrentPlayer = record.isCurrentPlayer;
                    // Same rule as flagged: false is sent and null is omitted.
                    if (isCurrentPlayer != null) {
                        final boolean value = isCurrentPlayer;
                        ((CodedMessageWriter) messageWriter).writeBool(7, value);
                        break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Fields may arrive in any order; each case assigns rather than appends, so when a number
     * repeats, the last value wins.
     */
    @Override
    public final void read(final CodedReader reader, final Object message) throws InvalidProtocolBufferException {
        final ScoreRecord record = (ScoreRecord) message;
        while (true) {
            // Number 0 is the loop's only normal exit; an InvalidProtocolBufferException from the
            // reader propagates out and leaves the fields read so far assigned.
            switch (reader.readFieldNumber()) {
                case 0:
                    return;
                case 1:
                    // readLong's result is boxed into rank, so rank is non-null once field 1
                    // arrives.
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
                    // The boolean is boxed into flagged, so once field 6 arrives flagged is
                    // non-null even when false.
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

    /**
     * No preparation is needed; write reads the fields directly.
     */
    @Override
    public final void prepare(final Object message) {
    }

    /**
     * ScoreTableSchema uses this instance to read and write nested records.
     */
    public static final ScoreRecordSchema INSTANCE = new ScoreRecordSchema();

    /**
     * Must match the cases in write; a number left out here is never written.
     */
    public static final int[] FIELD_NUMBERS =
            { 1, 2, 3, 4, 5, 6, 7 };
}
