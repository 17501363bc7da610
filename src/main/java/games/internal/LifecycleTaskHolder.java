package games.internal;

import com.google.android.gms.tasks.TaskSource;

/**
 * Immutable pair of a lifecycle owner and a task source.
 */
public final class LifecycleTaskHolder {
   public final com.google.android.gms.common.api.ApiClient lifecycleOwner;
   public final TaskSource taskSource;

   public LifecycleTaskHolder(com.google.android.gms.common.api.ApiClient lifecycleOwner, TaskSource taskSource) {
      this.lifecycleOwner = lifecycleOwner;
      this.taskSource = taskSource;
   }
}
