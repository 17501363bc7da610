/*
 * Decodes and encodes ScoreEntry messages (route, score, name) and, through INSTANCE, is the
 * nested schema RankingBoardSchema uses for each entry. write emits each non-null field in tags
 * order: the int through writeTaggedInt with a precomputed tag, and the long and string through
 * typed writer methods. read assigns fields until the reader returns 0.
 */
package app.codec2;

import app.proto.InvalidProtocolBufferException;

import app.model.ScoreEntry;

import app.proto.CodedMessageWriter;
import app.proto.CodedReader;
import app.proto.MessageSchema;
import app.proto.MessageWriter;

public final class ScoreEntrySchema implements MessageSchema {
    public static final ScoreEntrySchema INSTANCE = new ScoreEntrySchema();
    /**
     * write loops over exactly three indices, so this array needs at least three entries; with
     * fewer it throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] tags = {1, 2, 3};

    @Override
    public final void prepare(Object message) {
    }

    @Override
    public final void write(MessageWriter writer, Object message) {
        ScoreEntry entry = (ScoreEntry) message;
        for (int i = 0; i < 3; i++) {
            switch (tags[i]) {
                case 1:
                    Integer route = entry.route;
                    if (route != null) {
                        // The 8 passed below is route's tag, computed as (1 << 3) | 0.
                        int value = route.intValue();
                        CodedMessageWriter codedMessageWriter = (CodedMessageWriter) writer;
                        // The writer's position is set to the returned value, so the next field
                        // follows this one.
                        codedMessageWriter.output = CodedMessageWriter.writeTaggedInt(8, value, codedMessageWriter, codedMessageWriter.output);
                        break;
                    } else {
                        break;
                    }
                case 2:
                    // A null score or name is skipped, just like a null route.
                    Long score = entry.score;
                    if (score != null) {
                        long value = score.longValue();
                        ((CodedMessageWriter) writer).writeLong(2, value);
                        break;
                    } else {
                        break;
                    }
                case 3:
                    String name = entry.name;
                    if (name != null) {
                        ((CodedMessageWriter) writer).writeString(3, name);
                        break;
                    } else {
                        break;
                    }
            }
        }
    }

    @Override
    public final Object newInstance() {
        return new ScoreEntry();
    }

    @Override
    public final void read(CodedReader reader, Object message) throws InvalidProtocolBufferException {
        ScoreEntry entry = (ScoreEntry) message;
        while (true) {
            int fieldTag = reader.readFieldNumber();
            if (fieldTag == 0) {
                return;
            }
            if (fieldTag != 0) {
                switch (fieldTag) {
                    case 1:
                        // Only the int field is checked with checkWireType before it is read.
                        reader.checkWireType();
                        entry.route = reader.readInt();
                        break;
                    case 2:
                        // score and name are assigned, not appended, so a repeated number keeps
                        // the last value.
                        entry.score = reader.readLong();
                        break;
                    case 3:
                        entry.name = reader.readString();
                        break;
                    // Other numbers are skipped, so entries with extra fields still decode.
                    default:
                        reader.skipField();
                        break;
                }
            }
        }
    }
}
