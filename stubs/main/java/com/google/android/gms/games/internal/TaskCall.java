// Stand-in for Google Play services' sign-in step (a task-returning callable).
package com.google.android.gms.games.internal;

import com.google.android.gms.tasks.Task;

public interface TaskCall {
    Task call();
}
