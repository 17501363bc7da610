/*
 * Sets up one process-wide SDK object, lazily, on the first initialize call. That call resolves
 * the Application from the context, reuses or creates the shared automatic authenticator, builds
 * and publishes the SDK object, starts the context initializer, and registers the authenticator's
 * activity watcher and the lifecycle tracker for activity lifecycle callbacks. Double-checked
 * locking on the instance reference makes later calls skip all of that and only set the flag.
 * getApplication needs initialize to have run first; otherwise checkInitialized throws
 * IllegalStateException.
 */
package games.internal;

import com.google.android.gms.games.internal.AutomaticGamesAuthenticator;
import com.google.android.gms.games.internal.ActivityWatcher;
import android.app.Application;
import android.content.Context;
import com.google.android.gms.games.internal.LifecycleTracker;
import com.google.android.gms.games.internal.ContextInitializer;
import app.parcel.ParcelUtils;

import java.util.concurrent.atomic.AtomicReference;

public final class PlayGamesSdk {

    /**
     * Holds the single SDK object and doubles as the monitor initialize locks on.
     */
    public static final AtomicReference instance = new AtomicReference();

    /**
     * checkInitialized reads only this flag, never the reference itself.
     */
    public static boolean initialized = false;

    public final Application application;

    public PlayGamesSdk(Application application, AutomaticGamesAuthenticator authenticator, LifecycleTracker tracker, ContextInitializer initializer) {
        this.application = application;
    }

    public static Application getApplication() {
        checkInitialized();
        // initialize sets the instance before it raises the flag, so after the check the reference
        // is non-null.
        return ((PlayGamesSdk) instance.get()).application;
    }

    public static void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("PlayGamesSdk has not been initialized. Ensure that PlayGamesSdk.initialize() has been called.");
        }
    }

    public static void initialize(Context context) {
        Application application;
        // A null context is rejected before any locking happens.
        ParcelUtils.checkArgument(context != null);
        AtomicReference atomicReference = instance;
        // The outer check lets calls after setup skip the lock.
        if (atomicReference.get() == null) {
            synchronized (atomicReference) {
                // The inner check stops a second thread that was waiting on the lock from building
                // another instance.
                if (atomicReference.get() == null) {
                    Context applicationContext = context.getApplicationContext();
                    // Prefers the application context; otherwise the given context is cast, which
                    // throws ClassCastException if it is not an Application.
                    if (applicationContext != null) {
                        application = (Application) applicationContext;
                    } else {
                        application = (Application) context;
                    }
                    AtomicReference authenticatorRef = AutomaticGamesAuthenticator.instance;
                    AutomaticGamesAuthenticator authenticator = (AutomaticGamesAuthenticator) authenticatorRef.get();
                    // An authenticator is created only when none is shared yet.
                    if (authenticator == null) {
                        AutomaticGamesAuthenticator created = new AutomaticGamesAuthenticator(application, PlayerSessionHolder.getInstance(application));
                        // publish the new authenticator unless another thread already set one
                        while (!authenticatorRef.compareAndSet(null, created) && (authenticatorRef.get() == null || authenticatorRef.get() == null)) {
                        }
                        // Re-reads the reference so the authenticator that won the publish is the
                        // one used.
                        authenticator = (AutomaticGamesAuthenticator) authenticatorRef.get();
                        ParcelUtils.requireNonNull(authenticator);
                    }
                    LifecycleTracker tracker = LifecycleTracker.getInstance(application);
                    ContextInitializer initializer = new ContextInitializer(context);
                    PlayGamesSdk playGamesSdk = new PlayGamesSdk(application, authenticator, tracker, initializer);
                    instance.set(playGamesSdk);
                    initializer.start();
                    GamesLog.logDebug("AutomaticGamesAuthenticator", "startWatching()");
                    ActivityWatcher watcher = authenticator.watcher;
                    // The registered flag keeps the watcher from being registered for callbacks
                    // twice.
                    if (!watcher.registered) {
                        watcher.application.registerActivityLifecycleCallbacks(watcher);
                        watcher.registered = true;
                    }
                    // The tracker's lock guards its started flag, so its callbacks are registered
                    // only once.
                    synchronized (tracker.lock) {
                        if (!tracker.started) {
                            tracker.application.registerActivityLifecycleCallbacks(tracker.callbacks);
                            tracker.started = true;
                        }
                    }
                }
            }
        }
        // This sits outside the guarded block, so every call, including repeated ones, sets the
        // flag.
        initialized = true;
    }
}
