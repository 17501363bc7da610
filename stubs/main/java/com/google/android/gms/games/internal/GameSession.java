// Stand-in for Google Play services' games sign-in manager interface (GamesSignInClient side):
// whether the device's player is authenticated.
package com.google.android.gms.games.internal;

public interface GameSession {
    boolean isAuthenticated();
}
