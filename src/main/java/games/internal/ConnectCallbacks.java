/*
 * One class fills several roles, and the constructor used decides which. As a ClientCall, accept
 * sends a connect request to the games service: the request carries a callback binder that wraps
 * the task source, followed by the SignInStepResult payload, and goes out as transaction 2. As an
 * OnCompleteListener, onComplete removes the finished task source from the ReviewConnection's
 * pending set while holding that connection's lock. The AssetManager and ReviewManager
 * constructors store their owner together with a new ObjectMap or a main-looper Handler as the
 * payload.
 */
package games.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import app.cache.AssetManager;
import app.ipc.BinderProxy;
import com.google.android.gms.games.internal.GamesService;
import com.google.android.gms.games.internal.ParcelHelper;
import com.google.android.gms.games.internal.GamesClient;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.common.api.internal.ClientCall;
import com.google.android.play.core.review.ReviewConnection;
import com.badlogic.gdx.utils.ObjectMap;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;

/**
 * What owner and payload mean depends on the method used. dispatch needs a SignInStepResult
 * payload; onComplete needs a ReviewConnection owner and a TaskSource payload.
 */
public final class ConnectCallbacks implements ClientCall, OnCompleteListener {
   public final Object owner;
   public final Object payload;


   public ConnectCallbacks(Object owner, Object payload) {
      this.owner = owner;
      this.payload = payload;
   }

   public ConnectCallbacks(AssetManager owner) {
      super();
      this.payload = new ObjectMap();
      this.owner = owner;
   }

   public ConnectCallbacks(final ReviewManager owner) {
      super();
      this.payload = new Handler(Looper.getMainLooper());
      this.owner = owner;
   }

   @Override
   public final void accept(Object client, Object result) {
      GamesClient sessionClient = (GamesClient)client;
      TaskSource taskSource = (TaskSource)result;
      BinderProxy service = (GamesService)sessionClient.getService();
      ConnectCallbackProxy callbacks = new ConnectCallbackProxy(taskSource);
      SignInStepResult stepResult = (SignInStepResult)this.payload;
      Parcel request = service.newRequest();
      // The callback binder comes before the step result in the parcel, and this order is the
      // request layout for transaction 2.
      ParcelHelper.writeBinder(request, callbacks);
      ParcelHelper.writeParcelable(request, stepResult);
      // transactVoid sends code 2 without reading a reply, and the answer arrives later through
      // ConnectCallbackStub.dispatchCommand on code 2.
      service.transactVoid(request, 2);
   }

   @Override
   public final void onComplete(Task task) {
      ReviewConnection pending = (ReviewConnection)this.owner;
      TaskSource taskSource = (TaskSource)this.payload;
      // Holding pending.lock keeps this removal from racing any other code that uses the same lock
      // around pendingTasks.
      synchronized (pending.lock) {
         pending.pendingTasks.remove(taskSource);
         return;
      }
   }
}
