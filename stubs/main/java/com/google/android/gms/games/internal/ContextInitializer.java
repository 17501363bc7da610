// Stand-in for Google Play services' games SDK context initialisation (it loads the SDK's
// resources/flags in the real library); here there is nothing to load, so start() does nothing.
package com.google.android.gms.games.internal;

import android.content.Context;

public final class ContextInitializer {
    public ContextInitializer(Context context) {
    }

    public void start() {
    }
}
