package app.codec2;

import app.proto.InvalidProtocolBufferException;

import app.model.ScoreEntry;

import app.proto.CodedMessageWriter;
import app.proto.CodedReader;
import app.proto.MessageSchema;
import app.proto.MessageWriter;

public final class PayloadCodec implements MessageSchema {
    public static final PayloadCodec INSTANCE = new PayloadCodec();
    public static final int[] tags = {1, 2, 3};

    @Override
    public final void prepare(Object message) {
        ScoreEntry specialOrderContainer = (ScoreEntry) message;
    }

    @Override
    public final void write(MessageWriter writer, Object message) {
        ScoreEntry specialOrderContainer = (ScoreEntry) message;
        for (int i = 0; i < 3; i++) {
            switch (tags[i]) {
                case 1:
                    Integer num = specialOrderContainer.route;
                    if (num != null) {
                        int i2 = ((Integer) num).intValue();
                        CodedMessageWriter codedMessageWriter = (CodedMessageWriter) writer;
                        // The writer's position is set to the returned value, so the next field
                        // follows this one.
                        codedMessageWriter.output = CodedMessageWriter.writeTaggedInt(8, i2, codedMessageWriter, codedMessageWriter.output);
                        break;
                    } else {
                        break;
                    }
                case 2:
                    Long l = specialOrderContainer.score;
                    if (l != null) {
                        long j = ((Long) l).longValue();
                        ((CodedMessageWriter) writer).writeLong(2, j);
                        break;
                    } else {
                        break;
                    }
                case 3:
                    String str = specialOrderContainer.name;
                    if (str != null) {
                        ((CodedMessageWriter) writer).writeString(3, str);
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
        ScoreEntry specialOrderContainer = (ScoreEntry) message;
        while (true) {
            int fieldTag = reader.readFieldNumber();
            if (fieldTag == 0) {
                return;
            }
            if (fieldTag != 0) {
                switch (fieldTag) {
                    case 1:
                        reader.checkWireType();
                        specialOrderContainer.route = reader.readInt();
                        break;
                    case 2:
                        specialOrderContainer.score = reader.readLong();
                        break;
                    case 3:
                        specialOrderContainer.name = reader.readString();
                        break;
                    default:
                        reader.skipField();
                        break;
                }
            }
        }
    }
}
