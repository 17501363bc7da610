/*
 * Holds the TaskSource that the inherited dispatchCommand completes when the games service answers
 * a connect request.
 */
package games.internal;

import com.google.android.gms.tasks.TaskSource;

public final class ConnectCallbackProxy extends ConnectCallbackStub  {
   public final TaskSource callback;

   public ConnectCallbackProxy(TaskSource callback) {
      super("com.google.android.gms.games.internal.connect.IGamesConnectCallbacks", 1);
      this.callback = callback;
   }
}
