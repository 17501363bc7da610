// Stand-in for the stream encoder of Google's encoders library (not served here): the output
// stream and the encoders by class it writes with.
package encoding;

import java.io.OutputStream;
import java.util.Map;

import encoders.EncoderRegistry;

public final class StreamEncoder {
    public final OutputStream out;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final EncoderRegistry fallback;

    public StreamEncoder(OutputStream out, Map objectEncoders, Map valueEncoders, EncoderRegistry fallback) {
        this.out = out;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallback = fallback;
    }
}
