/*
 * Loads the current player through the games service and caches it on the client. submitTo builds
 * a pipeline with LOADER as executor and order 6710, then submits it as call kind 0. accept
 * receives a GamesClient and a TaskSource, fails unless the client is connected, and queries the
 * service only while no player is cached. It then completes the task with the cached value, which
 * stays null when the service returns no rows.
 */
package games.internal;

import com.google.android.gms.games.internal.ParcelHelper;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;

import com.google.android.gms.common.api.ApiClient;
import app.event.Pipeline;
import app.ipc.BinderProxy;
import com.google.android.gms.common.api.internal.ClientCall;
import com.google.android.gms.games.internal.GamesClient;
import com.google.android.gms.games.internal.GamesService;
import com.google.android.gms.common.data.DataBufferRef;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;

public final class PlayerLoader implements ApiCall, ClientCall {
   public static final PlayerLoader INSTANCE = new PlayerLoader();
   public static final PlayerLoader LOADER = new PlayerLoader();

   @Override
   public void accept(Object client, Object result) {
      GamesClient apiClient = (GamesClient)client;
      TaskSource taskSource = (TaskSource)result;
      if (!apiClient.isConnected()) {
         throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
      }

      // Locking on the client serializes loads, so concurrent callers issue at most one
      // transaction while the cache is empty.
      synchronized (apiClient) {
         if (apiClient.cachedPlayer == null) {
            BinderProxy service = (GamesService)apiClient.getService();
            // Transaction 5013 returns a DataHolder, and the reply parcel is recycled as soon as
            // that holder has been read.
            Parcel reply = service.transactForReply(service.newRequest(), 5013);
            DataHolder holder = (DataHolder)ParcelHelper.readParcelable(reply, DataHolder.CREATOR);
            reply.recycle();
            if (holder != null) {
               try {
                  // Only row 0 is used; a holder with zero rows leaves the cache null, so the next
                  // call queries the service again.
                  if (holder.rowCount > 0) {
                     DataBufferRef ref = new DataBufferRef(holder, 0);
                     apiClient.cachedPlayer = new PlayerEntity(ref);
                  }
               } catch (Throwable e) {
                  holder.close();
                  throw e;
               }
            }

            if (holder != null) {
               holder.close();
            }
         }
      }

      // The task is completed outside the lock, with whatever value the cache holds after the load
      // attempt.
      taskSource.setResult(apiClient.cachedPlayer);
   }

   @Override
   public Task submitTo(ApiClient gamesClient) {
      Pipeline pipeline = Pipeline.create();
      pipeline.executor = LOADER;
      pipeline.order = 6710;
      return gamesClient.submit(0, pipeline.derive());
   }
}
