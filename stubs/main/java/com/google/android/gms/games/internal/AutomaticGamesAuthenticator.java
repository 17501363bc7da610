// Stand-in for Google Play services' automatic games sign-in: one per process, made by
// PlayGamesSdk.initialize with the process's games session (whose creation signs the device's
// player in, see GameSessionImpl) and holding the activity watcher that initialize registers.
package com.google.android.gms.games.internal;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class AutomaticGamesAuthenticator {
    public static final AtomicReference<AutomaticGamesAuthenticator> instance = new AtomicReference<>();

    public final ActivityWatcher watcher;

    public AutomaticGamesAuthenticator(Application application, GameSession session) {
        this.watcher = new ActivityWatcher(application);
    }
}
