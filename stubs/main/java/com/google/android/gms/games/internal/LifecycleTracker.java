// Stand-in for Google Play services' background/foreground tracker (BackgroundDetector): one per
// application; PlayGamesSdk.initialize registers its activity callbacks once (nothing here reads
// the foreground state, so they do nothing).
package com.google.android.gms.games.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class LifecycleTracker {
    private static LifecycleTracker instance;

    public final Object lock = new Object();
    public boolean started;
    public final Application application;
    public final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivityCreated(Activity activity, Bundle state) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    };

    private LifecycleTracker(Application application) {
        this.application = application;
    }

    /**
     * Only the first call's application is kept and later arguments are ignored, whereas the
     * library's detector is reached by getInstance() with no argument.
     */
    public static synchronized LifecycleTracker getInstance(Application application) {
        if (instance == null) instance = new LifecycleTracker(application);
        return instance;
    }
}
