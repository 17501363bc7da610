// Stand-in for Play Core's review error code table (ReviewErrorCode constants and their doc
// anchors).
package com.google.android.play.core.review;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> urls = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        urls.put(-1, "PLAY_STORE_NOT_FOUND");
        messages.put(-2, "Call first requestReviewFlow to get the ReviewInfo.");
        urls.put(-2, "INVALID_REQUEST");
        messages.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        urls.put(-100, "INTERNAL_ERROR");
    }

    private ReviewErrorCodes() {
    }
}
