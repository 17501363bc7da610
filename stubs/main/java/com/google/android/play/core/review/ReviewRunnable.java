// Stand-in for Play Core's review service runnables: kind 0 connects to the service (here: is
// connected) and runs the request; kind 2 is the review request itself.
package com.google.android.play.core.review;

import com.google.android.gms.tasks.TaskSource;

public final class ReviewRunnable implements Runnable {
    public final Object owner;
    public final TaskSource completion;
    public final Object arg;
    public final int kind;

    public ReviewRunnable(Object owner, TaskSource completion, Object arg, int kind) {
        this.owner = owner;
        this.completion = completion;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((Runnable) arg).run();
                break;
            default:
                ((ReviewManager) owner).requestReviewInfo((TaskSource) arg);
        }
    }
}
