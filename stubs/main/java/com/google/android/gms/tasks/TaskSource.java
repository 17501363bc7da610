// Stand-in for Google Play services' com.google.android.gms.tasks.TaskCompletionSource: the
// producer side of a Task. The first setResult/setException completes it; later calls are ignored.
package com.google.android.gms.tasks;

public class TaskSource {
    public final Task task = new Task();

    public void setResult(Object value) {
        // Ignores a repeat call; TaskCompletionSource throws IllegalStateException instead.
        task.finish(value, null);
    }

    public void setException(Exception e) {
        task.finish(null, e);
    }

    public boolean trySetResult(Object value) {
        return task.finish(value, null);
    }

    public boolean trySetException(Exception e) {
        return task.finish(null, e);
    }
}
