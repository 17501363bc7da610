/*
 * Finishes a Play Core in-app review request. On success the task's result is cast to a ReviewInfo
 * and, with the helper's activity, passed to the ReviewManager kept as the ConnectCallbacks'
 * owner, which shows the review flow. On failure the task's exception is only logged as a warning.
 */
package callbacks;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import games.internal.ConnectCallbacks;
import playservices.PlayServicesHelper;

/**
 * Completion of the in-app review request (PlayServicesHelper.requestReview). Kind 2: when the
 * request gave a review token, the review flow is launched over the helper's activity; a failed
 * request only logs.
 */
public final class ReviewCallback implements OnCompleteListener {
    public final int kind;
    public final PlayServicesHelper helper;
    public final ConnectCallbacks manager;

    public ReviewCallback(int kind, PlayServicesHelper helper, ConnectCallbacks manager) {
        this.kind = kind;
        this.helper = helper;
        this.manager = manager;
    }

    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            // The owner field is cast to ReviewManager, so the ConnectCallbacks given to the
            // constructor must hold the manager that made the request; any other owner makes this
            // cast throw ClassCastException.
            ReviewManager reviewManager = (ReviewManager) manager.owner;
            reviewManager.launchReviewFlow(helper.activity, (ReviewInfo) task.getResult());
        } else {
            Log.w("PlayCore", "In-app review request failed", task.getException());
        }
    }
}
