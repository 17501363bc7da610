// Stand-in for the event priority of Google's transport library (not served here).
package events;

public enum Priority {
    /**
     * Only DEFAULT here; the transport library's Priority also has VERY_LOW and HIGHEST.
     */
    DEFAULT
}
