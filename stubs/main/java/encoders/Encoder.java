// Stand-in for an object encoder of Google's encoders library (not served here).
package encoders;

import java.io.IOException;

import encoding.StreamEncoder;

public interface Encoder {
    void encode(Object value, StreamEncoder encoder) throws IOException;
}
