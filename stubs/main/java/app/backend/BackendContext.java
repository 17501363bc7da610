// Stand-in for the backend creation context of Google's transport library (not served here).
package app.backend;

import android.content.Context;

import requests.Clock;

public final class BackendContext {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;
    public final String name;

    public BackendContext(Context context, Clock wallClock, Clock monotonicClock, String name) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
        this.name = name;
    }
}
