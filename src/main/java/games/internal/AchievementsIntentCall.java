/*
 * Asks the games service for an Intent with one binder transaction that returns a reply, and
 * passes that Intent to the task's completer. submitTo packs the shared safeInstance into a
 * Pipeline with order 6692 and submits it to the ApiClient. accept is the part that runs against
 * the GamesClient and TaskSource, and it keeps no state between calls.
 */
package games.internal;

import com.google.android.gms.games.internal.ParcelHelper;
import android.content.Intent;
import android.os.Parcel;
import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.games.internal.GamesClient;
import com.google.android.gms.games.internal.GamesService;
import app.event.Pipeline;
import app.ipc.BinderProxy;
import com.google.android.gms.common.api.internal.ClientCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;
import ui.CallFailures;

/**
 * Stateless, so the shared static instances can serve every call.
 */
public final class AchievementsIntentCall implements ClientCall, ApiCall {

    public static final AchievementsIntentCall safeInstance = new AchievementsIntentCall();
    public static final AchievementsIntentCall plainInstance = new AchievementsIntentCall();

    @Override
    public void accept(Object gamesClient, Object taskSource) {
        // Both casts throw ClassCastException if the arguments are not a GamesClient and a
        // TaskSource.
        GamesClient client = (GamesClient) gamesClient;
        TaskSource completer = (TaskSource) taskSource;
        try {
            BinderProxy service = (GamesService) client.getService();
            Parcel newRequest = service.newRequest();
            // Sends transaction 9005 with an empty request and reads an Intent from the reply.
            Parcel transactForReply = service.transactForReply(newRequest, 9005);
            Intent intent = (Intent) ParcelHelper.readParcelable(transactForReply, Intent.CREATOR);
            // The reply is recycled only after the Intent has been read out of it.
            transactForReply.recycle();
            completer.setResult(intent);
        } catch (SecurityException e) {
            // A SecurityException from the service calls becomes a failure on the completer
            // instead of leaving accept.
            CallFailures.onSecurityException(completer);
        }
    }

    @Override
    public Task submitTo(ApiClient apiClient) {
        Pipeline create = Pipeline.create();
        // Always submits safeInstance, whichever instance submitTo is called on.
        create.executor = safeInstance;
        // Each call class uses its own order number: 6692 here, 6700 for leaderboards, and 6704 or
        // 6705 for score loads.
        create.order = 6692;
        return apiClient.submit(0, create.derive());
    }
}
