// Stand-in for Play Core's com.google.android.play.core.review.ReviewInfo: the token a review
// request returns, needed to launch the review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    public final String packageName;
    public final long requestedAt;

    public ReviewInfo(String packageName, long requestedAt) {
        this.packageName = packageName;
        this.requestedAt = requestedAt;
    }
}
