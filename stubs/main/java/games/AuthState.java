// Stand-in for Google Play services' games authentication state (not served here).
package games;

public enum AuthState {
    UNAUTHENTICATED,
    AUTHENTICATED
}
