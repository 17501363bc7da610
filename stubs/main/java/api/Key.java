// Stand-in for Google Play services' listener key (not served here): compared by identity.
package api;

public final class Key {
}
