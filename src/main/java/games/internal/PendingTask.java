/*
 * Bundles an ApiClient with a TaskSource in two public final fields so they travel as one value;
 * the constructor only stores them and checks neither for null.
 */
package games.internal;

import com.google.android.gms.tasks.TaskSource;

/**
 * Immutable pair of a games client and a task source.
 */
public final class PendingTask {
   public final com.google.android.gms.common.api.ApiClient apiClient;
   public final TaskSource taskSource;

   public PendingTask(com.google.android.gms.common.api.ApiClient apiClient, TaskSource taskSource) {
      this.apiClient = apiClient;
      this.taskSource = taskSource;
   }
}
