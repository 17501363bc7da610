// Stand-in for Play Core's review error code table (ReviewErrorCode constants and their doc
// anchors): the one code the review prompt looks up, -1, with the text its log line uses.
package com.google.android.play.core.review;

import java.util.HashMap;

public final class ReviewErrorCodes {
    public static final HashMap<Integer, String> messages = new HashMap<>();
    public static final HashMap<Integer, String> urls = new HashMap<>();

    static {
        messages.put(-1, "The Play Store app is either not installed or not the official version.");
        urls.put(-1, "PLAY_STORE_NOT_FOUND");
    }

    private ReviewErrorCodes() {
    }
}
