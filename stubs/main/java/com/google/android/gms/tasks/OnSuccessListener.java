// Stand-in for Google Play services' com.google.android.gms.tasks.OnSuccessListener (called
// with the task's result when it succeeds).
package com.google.android.gms.tasks;

public interface OnSuccessListener {
    void onSuccess(Object result);
}
