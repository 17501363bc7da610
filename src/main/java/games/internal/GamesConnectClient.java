/*
 * A client for the GamesConnect API. startConnect wraps a SignInStepResult in a ConnectCallbacks
 * executor, builds a pipeline with order 6737, and submits it, returning the resulting connect
 * task. The static block builds the API descriptor from a new client key and client builder.
 */
package games.internal;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.common.api.ClientSettings;
import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.common.api.Options;
import app.event.Pipeline;
import billing.PropertyBuilder;
import com.google.android.gms.tasks.Task;

public final class GamesConnectClient extends ApiClient  {
   public static final PropertyBuilder GAMES_CONNECT_API;

   static {
      client.ClientKey clientKey = new client.ClientKey();
      client.ClientBuilder clientBuilder = new client.ClientBuilder(2);
      GAMES_CONNECT_API = new PropertyBuilder("GamesConnect.API", clientBuilder, clientKey);
   }

   public final Task startConnect(SignInStepResult stepResult, boolean autoResolve) {
      Pipeline builder = Pipeline.create();
      builder.executor = new ConnectCallbacks(this, stepResult);
      builder.order = 6737;
      // autoResolve both sets the pipeline's enabled flag and picks the submit kind: 1 when it is
      // true, 2 when it is false.
      builder.enabled = autoResolve;
      Pipeline pipeline = builder.derive();
      return autoResolve ? this.submit(1, pipeline) : this.submit(2, pipeline);
   }

   public GamesConnectClient(Context context, Activity activity, PropertyBuilder api, Options options, ClientSettings settings) {
      super(context, activity, api, options, settings);
   }
}
