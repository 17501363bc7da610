package scene;

import com.google.android.gms.common.api.ApiClient;

import games.internal.LifecycleHolder;
import games.internal.PlayGamesSdk;

/** Gives the games calls the initialised SDK's games client. */
public final class GamesClientFactory {
    private GamesClientFactory() {
    }

    public static LifecycleHolder getHolder() {
        PlayGamesSdk.checkInitialized();
        return new LifecycleHolder(ApiClient.forApplication(PlayGamesSdk.getApplication()));
    }
}
