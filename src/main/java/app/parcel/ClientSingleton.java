/*
 * Lazily creates one shared ApiClient under a lock on INSTANCE, so concurrent first calls build
 * only one client; every later call returns that same client whatever context it passes.
 */
package app.parcel;

import android.content.Context;

import com.google.android.gms.common.api.ApiClient;

/**
 * Holds a single ApiClient, created on first use from the application context.
 */

public final class ClientSingleton {

    public static final ClientSingleton INSTANCE = new ClientSingleton();

    public ApiClient client = null;

    public static ApiClient getClient(Context context) {
        synchronized (ClientSingleton.INSTANCE) {
            if (ClientSingleton.INSTANCE.client == null) {
                // Uses the application context when it is non-null and otherwise falls back to the
                // context given.
                Context applicationContext = context.getApplicationContext() != null
                        ? context.getApplicationContext() : context;
                ClientSingleton.INSTANCE.client = new ApiClient(applicationContext, 2);
            }
            return ClientSingleton.INSTANCE.client;
        }
    }
}
