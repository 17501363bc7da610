// Stand-in for Google Play services' com.google.android.gms.games.Player (the parts called here).
package com.google.android.gms.games;

public interface PlayerData {
    String getDisplayName();

    String getPlayerId();
}
