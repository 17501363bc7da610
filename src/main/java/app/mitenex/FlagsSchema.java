package app.mitenex;

import app.proto.InvalidProtocolBufferException;

import app.model.Achievements;

import app.proto.CodedMessageWriter;
import app.proto.CodedReader;
import app.proto.MessageSchema;
import app.proto.MessageWriter;

/**
 * Schema for the flags message: sixteen optional boolean fields.
 */

public final class FlagsSchema implements MessageSchema {

    /**
     * Shared instance; the schema keeps no state of its own.
     */
    public static final FlagsSchema INSTANCE = new FlagsSchema();

    @Override
    public final Object newInstance() {
        return new Achievements();
    }

    @Override
    public final void read(CodedReader reader, Object message) throws InvalidProtocolBufferException {
        Achievements flags = (Achievements) message;
        while (true) {
            int number = reader.readFieldNumber();
            switch (number) {
                case 0:
                    return;
                case 1:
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
        Achievements flags = (Achievements) message;
    }

    @Override
    public final void write(MessageWriter messageWriter, Object message) {
        Achievements flags = (Achievements) message;
        // The loop walks FIELD_NUMBERS, so fields go out in that order, 1 to 16.
        for (int i : FlagsSchema.FIELD_NUMBERS) {
            switch (i) {
                case 1: {
                    Boolean disableAdvertising = flags.route1;
                    if (disableAdvertising != null) {
                        // Unboxing happens only after the null check; unboxing null would throw
                        // NullPointerException.
                        boolean disable = disableAdvertising;
                        ((CodedMessageWriter) messageWriter).writeBool(1, disable);
                        break;
                    }
                    break;
                }
                case 2: {
                    Boolean createAccounts = flags.route2;
                    if (createAccounts != null) {
                        boolean create = createAccounts;
                        ((CodedMessageWriter) messageWriter).writeBool(2, create);
                        break;
                    }
                    break;
                }
                case 3: {
                    Boolean persistAccounts = flags.route3;
                    if (persistAccounts != null) {
                        boolean persist = persistAccounts;
                        ((CodedMessageWriter) messageWriter).writeBool(3, persist);
                        break;
                    }
                    break;
                }
                case 4: {
                    Boolean deleteAccounts = flags.route4;
                    if (deleteAccounts != null) {
                        boolean delete = deleteAccounts;
                        ((CodedMessageWriter) messageWriter).writeBool(4, delete);
                        break;
                    }
                    break;
                }
                case 5: {
                    Boolean editItems = flags.route5;
                    if (editItems != null) {
                        boolean edit = editItems;
                        ((CodedMessageWriter) messageWriter).writeBool(5, edit);
                        break;
                    }
                    break;
                }
                case 6: {
                    Boolean deleteItems = flags.route6;
                    if (deleteItems != null) {
                        boolean delete = deleteItems;
                        ((CodedMessageWriter) messageWriter).writeBool(6, delete);
                        break;
                    }
                    break;
                }
                case 7: {
                    Boolean editElements = flags.route7;
                    if (editElements != null) {
                        boolean edit = editElements;
                        ((CodedMessageWriter) messageWriter).writeBool(7, edit);
                        break;
                    }
                    break;
                }
                case 8: {
                    Boolean assignElements = flags.route8;
                    if (assignElements != null) {
                        boolean assign = assignElements;
                        ((CodedMessageWriter) messageWriter).writeBool(8, assign);
                        break;
                    }
                    break;
                }
                case 9: {
                    Boolean freezeElements = flags.route9;
                    if (freezeElements != null) {
                        boolean freeze = freezeElements;
                        ((CodedMessageWriter) messageWriter).writeBool(9, freeze);
                        break;
                    }
                    break;
                }
                case 10: {
                    Boolean replicateElements = flags.route10;
                    if (replicateElements != null) {
                        boolean replicate = replicateElements;
                        ((CodedMessageWriter) messageWriter).writeBool(10, replicate);
                        break;
                    }
                    break;
                }
                case 11: {
                    Boolean deleteElements = flags.route11;
                    if (deleteElements != null) {
                        boolean delete = deleteElements;
                        ((CodedMessageWriter) messageWriter).writeBool(11, delete);
                        break;
                    }
                    break;
                }
                case 12: {
                    Boolean analyzeProcesses = flags.route12;
                    if (analyzeProcesses != null) {
                        boolean analyze = analyzeProcesses;
                        ((CodedMessageWriter) messageWriter).writeBool(12, analyze);
                        break;
                    }
                    break;
                }
                case 13: {
                    Boolean processingUnlimited = flags.route13;
                    if (processingUnlimited != null) {
                        boolean unlimited = processingUnlimited;
                        ((CodedMessageWriter) messageWriter).writeBool(13, unlimited);
                        break;
                    }
                    break;
                }
                case 14: {
                    Boolean authenticateDevices = flags.route14;
                    if (authenticateDevices != null) {
                        boolean authenticate = authenticateDevices;
                        ((CodedMessageWriter) messageWriter).writeBool(14, authenticate);
                        break;
                    }
                    break;
                }
                case 15: {
                    Boolean deleteProcesses = flags.route15;
                    if (deleteProcesses != null) {
                        boolean delete = deleteProcesses;
                        ((CodedMessageWriter) messageWriter).writeBool(15, delete);
                        break;
                    }
                    break;
                }
                case 16: {
                    Boolean createCollaborations = flags.route16;
                    if (createCollaborations != null) {
                        boolean create = createCollaborations;
                        ((CodedMessageWriter) messageWriter).writeBool(16, create);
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
