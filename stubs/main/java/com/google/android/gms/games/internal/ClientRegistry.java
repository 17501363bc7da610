// Stand-in for Google Play services' GoogleApiManager: one per process, handed to the games
// session (nothing here reads anything from it).
package com.google.android.gms.games.internal;

import android.app.Application;

public final class ClientRegistry {
    private static ClientRegistry instance;

    private ClientRegistry() {
    }

    public static synchronized ClientRegistry forContext(Application application) {
        if (instance == null) instance = new ClientRegistry();
        return instance;
    }
}
