// Stand-in for the payload transformer of Google's transport library as the billing library uses
// it (not served here).
package transport;

public final class Transformer {
    public static final Transformer DEFAULT = new Transformer();
}
