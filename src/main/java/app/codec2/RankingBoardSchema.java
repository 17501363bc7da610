/*
 * Decodes and encodes RankingBoard messages, whose only field, number 1, repeats a nested
 * ScoreEntry handled by ScoreEntrySchema.INSTANCE. write emits the non-null entries in list order;
 * read appends one entry per field-1 occurrence and skips every other field until the reader
 * returns 0.
 */
package app.codec2;

import app.proto.InvalidProtocolBufferException;

import java.util.ArrayList;
import java.util.List;

import app.model.RankingBoard;
import app.model.ScoreEntry;

import app.proto.CodedMessageWriter;
import app.proto.CodedReader;
import app.proto.MessageSchema;
import app.proto.MessageWriter;

public final class RankingBoardSchema implements MessageSchema {
    /**
     * These are the field numbers write visits; only 1 has a branch, so any other number added
     * here writes nothing.
     */
    public static final int[] tags;

    static {
        new ArrayList<>();
        tags = new int[]{1};
    }

    @Override
    public final void prepare(Object message) {
    }

    @Override
    public final void write(MessageWriter writer, Object message) {
        RankingBoard board = (RankingBoard) message;
        for (int i = 0; i < tags.length; i++) {
            if (tags[i] == 1) {
                List<ScoreEntry> list = board.entries;
                // A null or empty list writes nothing, and reading that back leaves entries
                // an empty list.
                if (list != null) {
                    for (ScoreEntry entry : list) {
                        // Null entries are dropped, so a list [a, null] comes back as [a].
                        if (entry != null) {
                            ((CodedMessageWriter) writer).writeMessage(entry, ScoreEntrySchema.INSTANCE);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final Object newInstance() {
        return new RankingBoard();
    }

    @Override
    public final void read(CodedReader reader, Object message) throws InvalidProtocolBufferException {
        RankingBoard board = (RankingBoard) message;
        while (true) {
            int fieldTag = reader.readFieldNumber();
            if (fieldTag == 0) {
                return;
            }
            if (fieldTag != 0) {
                if (fieldTag != 1) {
                    // Unknown numbers are skipped, which keeps later entries readable.
                    reader.skipField();
                } else {
                    // A list already held in entries keeps its contents; new entries are appended
                    // after them.
                    if (board.entries == null) {
                        board.entries = new ArrayList();
                    }
                    board.entries.add((ScoreEntry) reader.readMessage(ScoreEntrySchema.INSTANCE));
                }
            }
        }
    }
}
