// Stand-in for Google Play services' activity watcher of the automatic sign-in, which
// PlayGamesSdk.initialize registers once with the application (the real one starts sign-in in
// the resumed activity; here the player is signed in already, so its callbacks do nothing).
package com.google.android.gms.games.internal;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityWatcher implements Application.ActivityLifecycleCallbacks {
    public final Application application;
    public boolean registered;

    public ActivityWatcher(Application application) {
        this.application = application;
    }

    @Override public void onActivityResumed(Activity activity) { }
    @Override public void onActivityPaused(Activity activity) { }
    @Override public void onActivityCreated(Activity activity, Bundle state) { }
    @Override public void onActivityStarted(Activity activity) { }
    @Override public void onActivityStopped(Activity activity) { }
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
    @Override public void onActivityDestroyed(Activity activity) { }
}
