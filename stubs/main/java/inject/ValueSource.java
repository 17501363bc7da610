// Stand-in for the dependency-injection provider type of Google's transport library (not served here).
package inject;

public interface ValueSource {
    Object get();
}
