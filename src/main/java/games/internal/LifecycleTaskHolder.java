package games.internal;

import tasks.TaskSource;

/**
 * Immutable pair of a lifecycle owner and a task source.
 */
public final class LifecycleTaskHolder {
   public final androidx.lifecycle.a_2 lifecycleOwner;
   public final TaskSource taskSource;

   public LifecycleTaskHolder(androidx.lifecycle.a_2 lifecycleOwner, TaskSource taskSource) {
      this.lifecycleOwner = lifecycleOwner;
      this.taskSource = taskSource;
   }
}
