package app.codec2;

import com.google.android.gms.internal.play_billing.u_2;

import app.model.ScoreEntry;

import app.proto.CodedMessageWriter;
import app.proto.CodedReader;
import app.proto.MessageSchema;
import app.proto.MessageWriter;

public final class PayloadCodec implements MessageSchema {
    public static final PayloadCodec INSTANCE = new PayloadCodec();
    public static final int[] tags = {1, 2, 3};

    @Override
    public final void validate(Object message) {
        ScoreEntry specialOrderContainer = (ScoreEntry) message;
    }

    @Override
    public final void writeTo(MessageWriter writer, Object message) {
        ScoreEntry specialOrderContainer = (ScoreEntry) message;
        for (int i = 0; i < 3; i++) {
            switch (tags[i]) {
                case 1:
                    Integer num = specialOrderContainer.score;
                    if (num != null) {
                        int i2 = ((Integer) num).intValue();
                        CodedMessageWriter codedMessageWriter = (CodedMessageWriter) writer;
                        // The writer's position is set to the returned value, so the next field
                        // follows this one.
                        codedMessageWriter.position = CodedMessageWriter.writeInt32Field(8, i2, codedMessageWriter, codedMessageWriter.position);
                        break;
                    } else {
                        break;
                    }
                case 2:
                    Long l = specialOrderContainer.timestamp;
                    if (l != null) {
                        long j = ((Long) l).longValue();
                        ((CodedMessageWriter) writer).writeInt64(2, j);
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
    public final Object newMessage() {
        return new ScoreEntry();
    }

    @Override
    public final void readFrom(CodedReader reader, Object message) throws u_2 {
        ScoreEntry specialOrderContainer = (ScoreEntry) message;
        while (true) {
            int fieldTag = reader.readTag();
            if (fieldTag == 0) {
                return;
            }
            if (fieldTag != 0) {
                switch (fieldTag) {
                    case 1:
                        reader.beginGroup();
                        specialOrderContainer.score = reader.readInt32();
                        break;
                    case 2:
                        specialOrderContainer.timestamp = reader.readInt64();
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
