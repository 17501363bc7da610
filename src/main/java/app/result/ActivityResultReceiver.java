/*
 * Turns a ResultReceiver callback into a result on a TaskSource, with behaviour set by which
 * constructor ran. The no-arg form (kind 0) posts to the main looper, owns a fresh TaskSource and
 * reports an ActivityResult. The other form (kind 1) uses the handler and listener it is given and
 * always reports null.
 */
package app.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import app.ipc.LooperHandler;

import com.google.android.gms.tasks.TaskSource;

public final class ActivityResultReceiver extends ResultReceiver {
    public final int kind;
    public final TaskSource listener;

    public ActivityResultReceiver() {
        super(new LooperHandler(Looper.getMainLooper(), 2));
        this.kind = 0;
        TaskSource holder = new TaskSource();
        this.listener = holder;
    }

    public ActivityResultReceiver(Handler handler, TaskSource listener) {
        super(handler);
        this.kind = 1;
        this.listener = listener;
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle bundle) {
        int kind = this.kind;
        TaskSource listener = this.listener;
        switch (kind) {
            case 0: {
                super.onReceiveResult(resultCode, bundle);
                // Every code but RESULT_OK, including cancel, counts as failure.
                Boolean success = resultCode == Activity.RESULT_OK;
                Intent intent;
                // The reported Intent is never null, because both a missing bundle and a bundle
                // without a resultData parcelable give an empty Intent.
                if (bundle == null) {
                    intent = new Intent();
                } else {
                    intent = (Intent) bundle.getParcelable("resultData");
                    if (intent == null) intent = new Intent();
                }

                listener.setResult(success ? new ActivityResult(true, intent) : new ActivityResult(false, intent));
                return;
            }
            default:
                // Kind 1 ignores both the result code and the bundle.
                listener.setResult(null);
                return;
        }
    }
}
