// Stand-in for Play Core's review service connection: pending review requests, a connect counter,
// and the handler its requests run on.
package com.google.android.play.core.review;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.TaskSource;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import billing.ServiceRequest;

public final class ReviewConnection {
    public final Object lock = new Object();
    public final Set<TaskSource> pendingTasks = new HashSet<>();
    public final AtomicInteger connectCount = new AtomicInteger();
    public final ServiceRequest logger = new ServiceRequest("ReviewService");
    public final Context context;
    private Handler handler;

    public ReviewConnection(Context context) {
        this.context = context;
    }

    public synchronized Handler getHandler() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
        return handler;
    }
}
