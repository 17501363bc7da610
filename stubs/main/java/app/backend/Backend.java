// Stand-in for a transport backend of Google's transport library (not served here): it keeps the
// context it was created with.
package app.backend;

public class Backend {
    public final BackendContext context;

    public Backend(BackendContext context) {
        this.context = context;
    }
}
