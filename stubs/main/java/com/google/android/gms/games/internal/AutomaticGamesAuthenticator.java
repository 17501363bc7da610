// Stand-in for Google Play services' automatic games sign-in: one per process, holding the
// session and the activity watcher PlayGamesSdk.initialize registers.
package com.google.android.gms.games.internal;

import android.app.Application;

import java.util.concurrent.atomic.AtomicReference;

public final class AutomaticGamesAuthenticator {
    public static final AtomicReference<AutomaticGamesAuthenticator> instance = new AtomicReference<>();

    public final GameSession session;
    public final ActivityWatcher watcher;

    public AutomaticGamesAuthenticator(Application application, GameSession session) {
        this.session = session;
        this.watcher = new ActivityWatcher(application, session);
    }
}
