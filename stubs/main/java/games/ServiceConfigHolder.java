// Stand-in for Google Play services' games authentication request values (not served here): the
// request's token and its flags (null when none).
package games;

public final class ServiceConfigHolder {
    public Object token;
    public Object flags;
}
