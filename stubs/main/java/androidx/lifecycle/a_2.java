// Stand-in for a shrunk Play services success listener (not served here), kind 15: when a replayed
// call succeeds, the waiting holder's task gets the call's result.
package androidx.lifecycle;

import com.google.android.gms.tasks.ResultListener;

import games.internal.LifecycleTaskHolder;

public final class a_2 implements ResultListener {
    public final int kind;
    public final LifecycleTaskHolder holder;

    public a_2(int kind, LifecycleTaskHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void dispatch(Object result) {
        holder.taskSource.trySetResult(result);
    }
}
