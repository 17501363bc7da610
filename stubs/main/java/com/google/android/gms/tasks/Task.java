// Stand-in for Google Play services' com.google.android.gms.tasks.Task: the result of an
// asynchronous call, completed once through its TaskSource (or setResult/setException).
// Listeners run on the main looper, as the real tasks deliver them.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class Task {
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;
    private final List<Runnable> pending = new ArrayList<>();

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public Object getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            // A failed task throws a plain RuntimeException around its cause here, while the Play
            // services Task throws RuntimeExecutionException.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public void setResult(Object value) {
        finish(value, null);
    }

    public void setException(Exception e) {
        finish(null, e);
    }

    /** Completes the task unless it already is; false when it was already complete. */
    boolean finish(Object value, Exception e) {
        List<Runnable> run;
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
            exception = e;
            run = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable r : run) r.run();
        return true;
    }

    private void whenComplete(Runnable r) {
        synchronized (lock) {
            if (!complete) {
                pending.add(r);
                return;
            }
        }
        r.run();
    }

    private static void onMain(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public Task addOnCompleteListener(final OnCompleteListener listener) {
        whenComplete(() -> onMain(() -> listener.onComplete(this)));
        return this;
    }

    /** Runs the listener with the result only if the task succeeds. */
    public Task addOnSuccessListener(final OnSuccessListener listener) {
        whenComplete(() -> onMain(() -> {
            if (isSuccessful()) listener.onSuccess(result);
        }));
        return this;
    }

    public Task addOnSuccessListener(final Executor executor, final OnSuccessListener listener) {
        whenComplete(() -> executor.execute(() -> {
            if (isSuccessful()) listener.onSuccess(result);
        }));
        return this;
    }
}
