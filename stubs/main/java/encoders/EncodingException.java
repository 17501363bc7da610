// Stand-in for the encoding failure of Google's encoders library (not served here).
package encoders;

import java.io.IOException;

public final class EncodingException extends IOException {
    public EncodingException(String message) {
        super(message);
    }
}
