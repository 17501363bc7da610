/*
 * Decodes and encodes ScoreTable messages, which hold a repeated record field plus a valid flag.
 * Each record is handed to the shared ScoreRecordSchema.INSTANCE, through readMessage when
 * decoding and writeMessage when encoding, so the record layout is defined in that class alone.
 * read appends records as they arrive, and write emits them in list order followed by the flag.
 */
package app.codec;

import app.proto.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import app.model.ScoreTable;
import app.model.ScoreRecord;

import app.proto.CodedMessageWriter;
import app.proto.CodedReader;
import app.proto.MessageSchema;
import app.proto.MessageWriter;

/**
 * Schema for a message holding a list of records and one boolean.
 */

public final class ScoreTableSchema implements MessageSchema {

    @Override
    public final Object newInstance() {
        return new ScoreTable();
    }

    @Override
    public final void read(final CodedReader codedReader, final Object message) throws InvalidProtocolBufferException {
        // Reads until readFieldNumber returns 0.
        final ScoreTable container = (ScoreTable) message;
        while (true) {
            switch (codedReader.readFieldNumber()) {
                case 0:
                    return;
                case 1:
                    // The list starts empty in a new message; it is created here only if it
                    // was set to null.
                    if (container.records == null) {
                        // The list is raw, but each element this method adds is cast to
                        // ScoreRecord first.
                        container.records = new ArrayList();
                    }
                    // Each field-1 occurrence appends a record, so repeated entries accumulate
                    // instead of overwriting.
                    container.records.add(
                            (ScoreRecord) codedReader.readMessage(ScoreRecordSchema.INSTANCE));
                    break;
                // Assigns rather than appends, so among repeated field-2 entries the last one
                // wins.
                case 2:
                    container.valid = codedReader.readBool();
                    break;
                // Any other number is skipped, so fields after it can still be read.
                default:
                    codedReader.skipField();
                    break;
            }
        }
    }

    /**
     * Nothing to prepare before write.
     */
    @Override
    public final void prepare(final Object message) {
    }

    @Override
    public final void write(final MessageWriter messageWriter, final Object message) {
        final ScoreTable container = (ScoreTable) message;
        // Records are written before the valid flag because FIELD_NUMBERS lists 1 before 2; read
        // accepts either order.
        for (final int i : FIELD_NUMBERS) {
            switch (i) {
                case 1: {
                    // An empty list writes nothing and reads back empty, so empty and null lists
                    // look the same after a round trip.
                    final List<ScoreRecord> records = container.records;
                    if (records != null) {
                        // List order is kept: write emits records in list order and read appends
                        // them in arrival order, so [a, b] reads back as [a, b].
                        for (final ScoreRecord record : records) {
                            // Null entries are skipped. For example, [a, null, b] writes two
                            // records and reads back as a list of size 2.
                            if (record != null) {
                                ((CodedMessageWriter) messageWriter).writeMessage(record, ScoreRecordSchema.INSTANCE);
                            }
                        }
                    }
                    break;
                }
                case 2: {
                    // A null valid value is unset and omitted.
                    final Boolean valid = container.valid;
                    if (valid != null) {
                        // A false valid is written just like true, so false and unset stay
                        // distinguishable.
                        final boolean value = valid;
                        ((CodedMessageWriter) messageWriter).writeBool(2, value);
                        break;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Must match the cases in write; a number left out here is never written.
     */
    public static final int[] FIELD_NUMBERS =
            { 1, 2 };

    // Creates and discards one message while the class is initialised.
    static {
        new ScoreTable();
    }
}
