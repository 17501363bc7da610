// Stand-in for a backend request of Google's transport library (not served here).
package transport;

import events.Priority;

public final class Config {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public Config(String backendName, byte[] extras, Priority priority) {
        this.backendName = backendName;
        this.extras = extras;
        this.priority = priority;
    }
}
