// Stand-in for a Google Play services success listener (not served here), kind 15: when a replayed
// call succeeds, the waiting holder's task gets the call's result.
package games;

import com.google.android.gms.tasks.OnSuccessListener;

import games.internal.PendingTask;

public final class PendingTaskListener implements OnSuccessListener {
    public final int kind;
    public final PendingTask holder;

    public PendingTaskListener(int kind, PendingTask holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object result) {
        holder.taskSource.trySetResult(result);
    }
}
