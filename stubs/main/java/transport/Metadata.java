// Stand-in for the event metadata of Google's transport library (not served here).
package transport;

public final class Metadata {
}
