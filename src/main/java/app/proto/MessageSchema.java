package app.proto;

/**
 * How one message type is read from and written to the protobuf wire format.
 */
public interface MessageSchema {

    /** A new, empty message of this schema's type. */
    Object newInstance();

    /** Merges the fields the reader holds into {@code message}, until the reader's field number is 0. */
    void read(CodedReader reader, Object message) throws InvalidProtocolBufferException;

    /** Called before a message is used; the schemas here need nothing done. */
    void prepare(Object message);

    /** Writes every set field of {@code message}. */
    void write(MessageWriter writer, Object message);
}
