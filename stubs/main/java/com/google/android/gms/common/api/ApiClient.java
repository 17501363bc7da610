// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApi as the Play
// Games v2 clients use it: it runs an ApiCall (call.submitTo(this)), and submit() runs the
// call's pipeline against the connected games client, returning the call's Task.
package com.google.android.gms.common.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.games.internal.GamesClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;

import app.event.Pipeline;
import games.internal.ApiCall;

public class ApiClient {
    private static ApiClient shared;

    public final Context context;
    public final Activity activity;
    public final Object api;
    public final Options options;
    public final ClientSettings settings;
    /** The connected client the calls run against. */
    public final GamesClient client;
    public Object pendingCall;

    public ApiClient(Context context, Activity activity, Object api, Options options, ClientSettings settings) {
        this.context = context;
        this.activity = activity;
        this.api = api;
        this.options = options;
        this.settings = settings;
        this.client = new GamesClient(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** A client of the given API (a kind number) for the application context. */
    public ApiClient(Context context, int api) {
        this(context, null, api, null, ClientSettings.DEFAULT);
    }

    /** The games client of this application (one per process). */
    public static synchronized ApiClient forApplication(Application application) {
        if (shared == null) {
            shared = new ApiClient(application, null, null, null, ClientSettings.DEFAULT);
        }
        return shared;
    }

    public Task run(ApiCall call) {
        return call.submitTo(this);
    }

    /** kind: 0 read, 1 write, 2 connect; all run the same way here. */
    public Task submit(int kind, Pipeline call) {
        // The pipeline runs at once on the calling thread, so the returned task may already be
        // complete; Play services' GoogleApi queues the call to its own handler thread instead.
        TaskSource source = new TaskSource();
        try {
            call.execute(client, source);
        } catch (RuntimeException e) {
            source.trySetException(e);
        }
        return source.task;
    }

    public ClientSettingsBuilder createTask() {
        return new ClientSettingsBuilder(options);
    }
}
