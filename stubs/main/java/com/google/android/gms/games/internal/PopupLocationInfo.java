// Stand-in for Google Play services' games popup location (PopupManager.PopupLocationInfo): the
// window token and placement extras sent with an achievement unlock so the service can show its
// popup.
package com.google.android.gms.games.internal;

import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;

public final class PopupLocationInfo {
    public IBinder binder;
    public int gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

    public Bundle getExtras() {
        Bundle extras = new Bundle();
        extras.putInt("popupLocationInfo.gravity", gravity);
        return extras;
    }
}
