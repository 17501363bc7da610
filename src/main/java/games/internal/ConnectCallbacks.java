package games.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import app.cache.AssetManager;
import app.ipc.BinderProxy;
import client.ClientBase;
import handlers.MainThreadTarget;
import remote.Dispatcher;
import requests.PendingRequests;
import screen.PointMap;
import tasks.OnCompleteListener;
import tasks.Task;
import tasks.TaskSource;

/**
 * What owner and payload mean depends on the method used. dispatch needs a SignInStepResult
 * payload; onComplete needs a PendingRequests owner and a TaskSource payload.
 */
public final class ConnectCallbacks implements Dispatcher, OnCompleteListener {
   public final Object owner;
   public final Object payload;


   public ConnectCallbacks(Object owner, Object payload) {
      this.owner = owner;
      this.payload = payload;
   }

   public ConnectCallbacks(AssetManager owner) {
      super();
      this.payload = new PointMap();
      this.owner = owner;
   }

   public ConnectCallbacks(final MainThreadTarget owner) {
      super();
      this.payload = new Handler(Looper.getMainLooper());
      this.owner = owner;
   }

   @Override
   public final void dispatch(Object client, Object result) {
      ClientBase sessionClient = (SessionClient)client;
      TaskSource taskSource = (TaskSource)result;
      BinderProxy service = (ScreenAction)sessionClient.getService();
      ConnectCallbackProxy callbacks = new ConnectCallbackProxy(taskSource);
      // Any other payload type fails this cast.
      SignInStepResult stepResult = (SignInStepResult)this.payload;
      Parcel request = service.newRequest();
      // The callback binder is written ahead of the step result in the request.
      ParcelHelper.writeBinder(request, callbacks);
      ParcelHelper.writeParcelable(request, stepResult);
      service.transactVoid(request, 2);
   }

   @Override
   public final void onComplete(Task task) {
      PendingRequests pending = (PendingRequests)this.owner;
      TaskSource taskSource = (TaskSource)this.payload;
      // Removal happens under the shared lock so it cannot interleave with other changes to the
      // pending requests.
      synchronized (pending.lock) {
         pending.requests.remove(taskSource);
         return;
      }
   }
}
