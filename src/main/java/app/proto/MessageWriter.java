package app.proto;

/**
 * The target of {@link MessageSchema#write}; {@link CodedMessageWriter} is the one kind.
 */
public interface MessageWriter {
}
