/*
 * Checks that the Play Games SDK is initialised, then wraps a new ApiClient for the SDK's
 * application in a new ClientHolder; every call builds fresh objects rather than reusing one.
 */
package scene;

import com.google.android.gms.common.api.ApiClient;

import games.internal.ClientHolder;
import games.internal.PlayGamesSdk;

/** Gives the games calls the initialised SDK's games client. */
public final class GamesClientFactory {
    private GamesClientFactory() {
    }

    public static ClientHolder getHolder() {
        PlayGamesSdk.checkInitialized();
        return new ClientHolder(ApiClient.forApplication(PlayGamesSdk.getApplication()));
    }
}
