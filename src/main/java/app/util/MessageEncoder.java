/*
 * Encodes a message to bytes through a CodedMessageWriter over PreferencesStorage's shared buffer
 * chunk.
 */
package app.util;

import app.game.PreferencesStorage;
import app.proto.CodedMessageWriter;
import app.proto.MessageSchema;

/**
 * Static helper of the save store.
 */
public final class MessageEncoder {

    private MessageEncoder() {
    }

    /**
     * The protobuf bytes of {@code message} as {@code schema} writes it, built in
     * PreferencesStorage's shared buffer (which the caller resets first).
     */
    public static byte[] encodeMessage(Object message, MessageSchema schema) {
        // The writer starts at the buffer's current position and copies out only its own bytes
        // into a newly allocated array.
        CodedMessageWriter writer = new CodedMessageWriter(PreferencesStorage.buffer);
        schema.write(writer, message);
        return writer.toByteArray();
    }
}
