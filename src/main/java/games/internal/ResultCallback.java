/*
 * Forwards a finished task into another TaskSource and converts the outcome by mode. Mode 0 passes
 * the result or exception through unchanged, mode 1 maps the outcome to a BooleanResult, and any
 * other mode turns a GameRunToken or an ApiException into a GameRunResult.
 */
package games.internal;

import com.google.android.gms.common.api.Status;

import com.google.android.gms.common.api.ApiException;
import app.parcel.ParcelUtils;
import screen.Preconditions;
import support.BooleanResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;

public final class ResultCallback implements OnCompleteListener {
   public final int mode;
   public final TaskSource taskSource;

   public ResultCallback(int mode, TaskSource taskSource) {
      this.mode = mode;
      this.taskSource = taskSource;
   }

   @Override
   public final void onComplete(Task task) {
      switch (this.mode) {
         case 0:
            if (task.isSuccessful()) {
               this.taskSource.setResult(task.getResult());
            } else {
               Exception exception = task.getException();
               Preconditions.reportException(exception);
               this.taskSource.setException(exception);
            }
            break;

         case 1:
            // A failed task and a false result both give FALSE, and only a successful true gives
            // TRUE; a null result would throw when it is unboxed.
            if (!task.isSuccessful() || !(Boolean)task.getResult()) {
               taskSource.setResult(BooleanResult.FALSE);
               return;
            }

            this.taskSource.setResult(BooleanResult.TRUE);
            return;

         default:
            if (task.isSuccessful()) {
               // A successful task here must carry a non-null GameRunToken, or this line throws.
               final String gameRunToken = ((GameRunToken)task.getResult()).gameRunToken;
               taskSource.setResult(new GameRunResult(Status.SUCCESS, gameRunToken));
            } else {
               final Exception exception = task.getException();
               // An ApiException becomes a successful GameRunResult that carries its status and no
               // token, while any other exception fails the target task.
               if (!(exception instanceof ApiException)) {
                  Preconditions.reportException(exception);
                  taskSource.setException(exception);
               } else {
                  final Status status = ((ApiException)exception).status;
                  // status.code must be above zero, or checkArgument fails.
                  ParcelUtils.checkArgument(!(status.code <= 0));
                  taskSource.setResult(new GameRunResult(status, null));
               }
            }
      }

   }
}
