/*
 * Holds the Context and the two clocks that BackendRegistry passes, along with the backend name,
 * into each BackendContext.
 */
package app.backend;

import android.content.Context;

import requests.Clock;

public final class SchedulerConfig {
    public final Context context;
    public final Clock wallClock;
    public final Clock monotonicClock;

    public SchedulerConfig(Context context, Clock wallClock, Clock monotonicClock) {
        this.context = context;
        this.wallClock = wallClock;
        this.monotonicClock = monotonicClock;
    }
}
