/*
 * Static helpers for failed calls: onSecurityException fails a task with an ApiException carrying
 * status SIGN_IN_REQUIRED, reportFailure does the same but ignores a null task, and reportError
 * only logs a warning.
 */
package ui;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskSource;

/**
 * Failure helpers of the games and billing calls: a call whose service refused it
 * (SecurityException: the player is not signed in / not allowed) fails its task with a status.
 */
public final class CallFailures {
    /** Status code of a call that needs a signed-in player. */
    public static final int SIGN_IN_REQUIRED = 4;

    /**
     * The private constructor means the class is never instantiated.
     */
    private CallFailures() {
    }

    public static void onSecurityException(TaskSource completer) {
        completer.trySetException(new ApiException(new Status(SIGN_IN_REQUIRED, "Sign-in required", null, null)));
    }

    public static void reportFailure(TaskSource task) {
        // The null check is the only difference from onSecurityException, which would throw on a
        // null task.
        if (task != null) {
            onSecurityException(task);
        }
    }

    /** billing.PropertyBuilder: a failed authentication task's exception goes to the log. */
    public static void reportError(Exception e) {
        android.util.Log.w("GamesApiManager", "Authentication failed", e);
    }
}
