// Stand-in for Google Play services' games client popup manager: holds the popup location info.
package com.google.android.gms.games.internal;

public final class PopupManager {
    public final PopupLocationInfo locationInfo = new PopupLocationInfo();
}
