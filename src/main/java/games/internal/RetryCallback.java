/*
 * A TaskCall that switches a GameSessionImpl's session mode and then returns pendingFor for the
 * session's application and the current value of taskSourceRef. Mode 0 sets the session mode to 1,
 * and any other mode sets it to 0. The switch always happens before taskSourceRef is read.
 */
package games.internal;

import com.google.android.gms.games.internal.GameSessionImpl;
import com.google.android.gms.games.internal.TaskCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;

public final class RetryCallback implements TaskCall {
   public final GameSessionImpl owner;
   public final int mode;

   public RetryCallback(GameSessionImpl owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   public final Task call() {
      switch (this.mode) {
         case 0:
            GameSessionImpl session = this.owner;
            session.setSessionMode(1);
            TaskSource source = (TaskSource)session.taskSourceRef.get();
            return GameSessionImpl.pendingFor(session.application, source);
         default:
            GameSessionImpl fallbackSession = this.owner;
            fallbackSession.setSessionMode(0);
            TaskSource fallbackSource = (TaskSource)fallbackSession.taskSourceRef.get();
            return GameSessionImpl.pendingFor(fallbackSession.application, fallbackSource);
      }
   }
}
