/*
 * A checked IOException that carries a parse error message, optionally with a cause; CodedReader
 * throws it for bad tags, wire types, lengths and varints.
 */
package app.proto;

import java.io.IOException;

/**
 * The parse error of the save codec (CodedReader and the schemas in app.codec, app.codec2 and
 * app.mitenex): bytes that are not a well-formed protobuf message.
 */
public class InvalidProtocolBufferException extends IOException {

    public InvalidProtocolBufferException(String message) {
        super(message);
    }

    /** PreferencesStorage's truncated-input error; the int (1 there) adds nothing to the message. */
    public InvalidProtocolBufferException(String message, Throwable cause, int kind) {
        super(message, cause);
    }
}
