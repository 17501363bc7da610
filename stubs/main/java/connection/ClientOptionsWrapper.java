// Stand-in for Google Play services' built (read-only) games client options (not served here).
package connection;

public final class ClientOptionsWrapper {
    public final boolean enabled;
    public final boolean visible;
    public final boolean persistent;

    public ClientOptionsWrapper(ClientOptions options) {
        this.enabled = options.enabled;
        this.visible = options.visible;
        this.persistent = options.persistent;
    }
}
