// Stand-in for Play Core's in-app review manager (ReviewManagerFactory.create's manager and its
// service connection): requests are answered in this process (no Play Store), and a launched
// review flow is recorded instead of shown.
package com.google.android.play.core.review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;

import java.util.ArrayList;
import java.util.List;

import billing.ServiceRequest;

public final class ReviewManager {
    public static final ServiceRequest logger = new ServiceRequest("ReviewService");
    /** Review flows launched in this process (the stand-in's record of shown prompts). */
    public static final List<ReviewInfo> launchedFlows = new ArrayList<>();

    public final Context context;
    public final String packageName;
    public final ReviewConnection connection;

    public ReviewManager(Context context) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.connection = new ReviewConnection(context);
    }

    /** Answers a review request: a review token for this app. */
    public void requestReviewInfo(TaskSource completion) {
        logger.logInfo("requestInAppReview (%s)", packageName);
        completion.trySetResult(new ReviewInfo(packageName, System.currentTimeMillis()));
    }

    public Task launchReviewFlow(Activity activity, ReviewInfo info) {
        synchronized (launchedFlows) {
            launchedFlows.add(info);
        }
        TaskSource done = new TaskSource();
        done.setResult(null);
        return done.task;
    }
}
