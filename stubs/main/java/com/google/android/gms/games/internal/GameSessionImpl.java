// Stand-in for Google Play services' games sign-in manager: takes the device's player as signed
// in from the moment it is created (by PlayGamesSdk.initialize), with no account picker or
// consent. The player is the device (its ANDROID_ID and name).
package com.google.android.gms.games.internal;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;

import java.util.concurrent.atomic.AtomicReference;

public final class GameSessionImpl implements GameSession {
    public final Application application;
    /** The current sign-in attempt; completed with TRUE when the player is authenticated. */
    public final AtomicReference<TaskSource> taskSourceRef = new AtomicReference<>();

    public GameSessionImpl(Application application, ClientRegistry registry, Object api) {
        this.application = application;
        if (GamesStore.player() == null) GamesStore.signIn(devicePlayer(application));
        TaskSource signedIn = new TaskSource();
        signedIn.setResult(Boolean.TRUE);
        taskSourceRef.set(signedIn);
    }

    /** The device's player: id from ANDROID_ID, name from the device name (or model). */
    public static PlayerEntity devicePlayer(Application application) {
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        String name = Settings.Global.getString(application.getContentResolver(), "device_name");
        if (name == null || name.isEmpty()) name = Build.MODEL;
        return new PlayerEntity("g" + (id != null ? id : application.getPackageName()), name);
    }

    @Override
    public boolean isAuthenticated() {
        return GamesStore.player() != null;
    }

    /** Automatic (0) or interactive (1) sign-in: the same here, the player being signed in already. */
    public void setSessionMode(int mode) {
    }

    /** The task of a sign-in attempt (the attempt's source, or a new finished one). */
    public static Task pendingFor(Application application, TaskSource source) {
        if (source != null) return source.task;
        TaskSource done = new TaskSource();
        done.setResult(GamesStore.player() != null);
        return done.task;
    }

    /** A sign-in step failed (or was cancelled): the attempt fails with sign-in required. */
    public void handleFailure(TaskSource source, int requestCode, String message, boolean retry, boolean cancelled) {
        if (source != null) {
            source.trySetException(new ApiException(new Status(4, message != null ? message : "Sign-in required", null, null)));
        }
    }

    /** A sign-in step resolved: the device's player is signed in, so the attempt succeeds. */
    public void completeWith(TaskSource source, Object stepResult) {
        if (source != null) {
            source.trySetResult(Boolean.valueOf(isAuthenticated()));
        }
    }

    /** Runs a sign-in step. */
    public static Task retry(TaskCall call) {
        return call.call();
    }
}
