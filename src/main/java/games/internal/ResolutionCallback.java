/*
 * A completion listener for a resolution activity. On failure or cancellation it logs and passes
 * the task source and request code to the session's handleFailure. On success it wraps the
 * returned intent in a SignInStepResult, and the session completes the source with it. The holder,
 * taskSource and requestCode fields must be set before the task completes.
 */
package games.internal;

import com.google.android.gms.games.internal.GameSessionImpl;
import android.util.Log;

import app.result.ActivityResult;
import billing.GamesLogger;
import screen.Preconditions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;

public final class ResolutionCallback implements OnCompleteListener {
   public Object holder;
   public Object taskSource;
   public int requestCode;

   @Override
   public final void onComplete(Task task) {
      GameSessionImpl session = (GameSessionImpl)this.holder;
      TaskSource source = (TaskSource)this.taskSource;
      int code = this.requestCode;
      // getClass throws NullPointerException here when holder is null, before any other work is
      // done.
      session.getClass();
      if (!task.isSuccessful()) {
         Exception exception = task.getException();
         Preconditions.reportException(exception);
         GamesLogger log = GamesLog.logger;
         String tag = GamesLog.formatTag("GamesApiManager");
         // As in GamesLog, the level check uses the shared "Games" label rather than the formatted
         // tag.
         if (Log.isLoggable(log.label, Log.WARN)) {
            Log.w(tag, log.withPrefix("Resolution failed"), exception);
         }
         // Failure and cancellation pass identical arguments to handleFailure; only the log line
         // differs.
         session.handleFailure(source, code, null, false, true);
      } else {
         ActivityResult result = (ActivityResult)task.getResult();
         if (result.success) {
            GamesLog.logDebug("GamesApiManager", "Resolution successful");
            IntentResult intentResult = new IntentResult(result.data);
            session.completeWith(source, new SignInStepResult(code, intentResult));
         } else {
            GamesLog.logDebug("GamesApiManager", "Resolution attempt was canceled");
            session.handleFailure(source, code, null, false, true);
         }
      }

   }
}
