// Stand-in for Google Play services' activity watcher of the automatic sign-in: tracks the
// resumed activity (the real one starts sign-in there; here the player is already signed in).
package com.google.android.gms.games.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public final GameSession session;
    public boolean registered;
    public Activity resumed;

    public ActivityWatcher(Application application, GameSession session) {
        this.application = application;
        this.session = session;
    }

    @Override public void onActivityResumed(Activity activity) { resumed = activity; }
    @Override public void onActivityPaused(Activity activity) { if (resumed == activity) resumed = null; }
    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
