/*
 * Contract for the games-service calls, each of which builds and submits its own pipeline.
 */
package games.internal;

import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.tasks.Task;

/**
 * A call that submits itself to the given client (its pipeline and order) and returns its task.
 */
public interface ApiCall {
    Task submitTo(ApiClient gamesClient);
}
