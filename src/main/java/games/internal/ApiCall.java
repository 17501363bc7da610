package games.internal;

import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.tasks.Task;

/**
 * Starts a player load as a task on the given client.
 */
public interface PlayerApi {
    Task loadPlayer(ApiClient gamesClient);
}
