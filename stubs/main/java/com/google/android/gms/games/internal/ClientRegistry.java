// Stand-in for Google Play services' GoogleApiManager: one per application.
package com.google.android.gms.games.internal;

import android.app.Application;

public final class ClientRegistry {
    private static ClientRegistry instance;
    public final Application application;

    private ClientRegistry(Application application) {
        this.application = application;
    }

    public static synchronized ClientRegistry forContext(Application application) {
        if (instance == null) instance = new ClientRegistry(application);
        return instance;
    }
}
