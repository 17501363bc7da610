// Stand-in for Google Play services' games client options (not served here): three switches.
package connection;

public final class ClientOptions {
    public boolean enabled;
    public boolean visible;
    public boolean persistent;
}
