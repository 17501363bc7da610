// Stand-in for Google Play services' games SDK context initialisation (it loads the SDK's
// resources/flags in the real library); here it records the application context.
package com.google.android.gms.games.internal;

import android.content.Context;

public final class ContextInitializer {
    public final Context context;
    public boolean started;

    public ContextInitializer(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void start() {
        started = true;
    }
}
