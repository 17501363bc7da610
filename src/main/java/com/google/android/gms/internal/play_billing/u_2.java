package com.google.android.gms.internal.play_billing;

import java.io.IOException;

/**
 * The parse error of the save codec (app.proto.CodedReader and the schemas in app.codec,
 * app.codec2 and app.mitenex): bytes that are not a well-formed protobuf message. Only the
 * project's own save code uses it; the shrinker merely left it under this package name.
 */
public class u_2 extends IOException {

    public u_2(String message) {
        super(message);
    }

    /** PreferencesStorage's truncated-input error; the int (1 there) adds nothing to the message. */
    public u_2(String message, Throwable cause, int kind) {
        super(message, cause);
    }
}
