// Stand-in for the encoder looked up by class in Google's encoders library (not served here).
package encoders;

public interface EncoderRegistry extends Encoder {
}
