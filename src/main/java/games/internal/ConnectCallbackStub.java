/*
 * Receives incoming binder transactions for connect callbacks and completes the proxy's TaskSource
 * when code 2 arrives.
 */
package games.internal;

import com.google.android.gms.games.internal.ParcelHelper;
import android.os.Parcel;

import com.google.android.gms.common.api.ApiException;
import app.rpc.BaseBinder;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskSource;

public abstract class ConnectCallbackStub extends BaseBinder  {
   public ConnectCallbackStub(String descriptor, int version) {
      super(descriptor, version);
   }

   @Override
   public final boolean dispatchCommand(int code, Parcel data, Parcel reply) {
      // Only transaction code 2 is handled, and returning false reports every other code as not
      // handled.
      if (code != 2) {
         return false;
      } else {
         Status status = (Status)ParcelHelper.readParcelable(data, Status.CREATOR);
         GameRunToken token = (GameRunToken)ParcelHelper.readParcelable(data, GameRunToken.CREATOR);
         ParcelHelper.assertEnd(data);
         // The cast assumes that every instance is a ConnectCallbackProxy, the only subclass
         // shown.
         TaskSource callback = ((ConnectCallbackProxy)this).callback;
         // A null token means failure, so the Status read first is wrapped in an ApiException;
         // otherwise the token becomes the task's result.
         if (token == null) {
            callback.setException(new ApiException(status));
         } else {
            callback.setResult(token);
         }

         return true;
      }
   }
}
