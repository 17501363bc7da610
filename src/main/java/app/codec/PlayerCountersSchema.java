/*
 * Decodes and encodes PlayerCounters messages through the app.proto reader and writer. newInstance
 * supplies the empty message that read fills field by field, write emits each set counter in
 * FIELD_NUMBERS order, and prepare does nothing. Both counters are boxed Integers, so null means
 * unset: an unset counter is never written, and a read that lacks it leaves it as it was.
 */
package app.codec;

import app.proto.InvalidProtocolBufferException;

import app.model.PlayerCounters;

import app.proto.CodedMessageWriter;
import app.proto.CodedReader;
import app.proto.MessageSchema;
import app.proto.MessageWriter;

/**
 * Schema for a message of two optional int fields.
 */

public final class PlayerCountersSchema implements MessageSchema {

    /**
     * Each call returns a new PlayerCounters, so separate reads never share a message.
     */
    @Override
    public final Object newInstance() {
        return new PlayerCounters();
    }

    @Override
    public final void read(final CodedReader codedReader, final Object message) throws InvalidProtocolBufferException {
        // Reads until readFieldNumber returns 0. A repeated field number overwrites the earlier
        // value.
        final PlayerCounters counters = (PlayerCounters) message;
        while (true) {
            switch (codedReader.readFieldNumber()) {
                case 0:
                    return;
                case 1:
                    // checkWireType is called before each int read here, as in ScoreEntrySchema
                    // for its int field; the long, string and bool reads in these schemas go
                    // without it.
                    codedReader.checkWireType();
                    // The read value is boxed into launches, so once field 1 arrives launches is
                    // non-null even when the value is 0.
                    counters.launches = codedReader.readInt();
                    break;
                case 2:
                    codedReader.checkWireType();
                    counters.plays = codedReader.readInt();
                    break;
                // Unknown field numbers are skipped, so input with extra fields still parses.
                default:
                    codedReader.skipField();
                    break;
            }
        }
    }

    /**
     * Nothing needs preparing; write reads the fields as they are.
     */
    @Override
    public final void prepare(final Object message) {
    }

    @Override
    public final void write(final MessageWriter messageWriter, final Object message) {
        final PlayerCounters counters = (PlayerCounters) message;
        // FIELD_NUMBERS, not the switch, fixes the output order: launches (field 1) always
        // precedes plays (field 2).
        for (final int i : FIELD_NUMBERS) {
            switch (i) {
                case 1: {
                    final Integer launches = counters.launches;
                    if (launches != null) {
                        // A tag is (number << 3) | wire type, with type 0 for a varint: field 1
                        // gives (1 << 3) | 0 = 8.
                        final int value = launches;
                        // The returned output replaces the writer's own, so later writes continue
                        // from it.
                        final CodedMessageWriter codedMessageWriter = (CodedMessageWriter) messageWriter;
                        // 8 is the tag of field 1
                        codedMessageWriter.output = CodedMessageWriter.writeTaggedInt(8, value, codedMessageWriter, codedMessageWriter.output);
                        break;
                    }
                    // Reached only when launches is null, so field 1 contributes no bytes.
                    break;
                }
                case 2: {
                    final Integer plays = counters.plays;
                    if (plays != null) {
                        // Field 2 gives (2 << 3) | 0 = 16. The returned output is again stored
                        // back on the writer.
                        final int value = plays;
                        final CodedMessageWriter codedMessageWriter = (CodedMessageWriter) messageWriter;
                        // 16 is the tag of field 2
                        codedMessageWriter.output = CodedMessageWriter.writeTaggedInt(16, value, codedMessageWriter, codedMessageWriter.output);
                        break;
                    }
                    // Likewise, a null plays writes no bytes for field 2.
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
}
