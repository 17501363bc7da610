/*
 * Immutable pair of a success flag and the returned Intent, built by ActivityResultReceiver.
 */
package app.result;

import android.content.Intent;

public final class ActivityResult {
    public final boolean success;
    public final Intent data;

    public ActivityResult(boolean success, Intent data) {
        this.success = success;
        this.data = data;
    }
}
