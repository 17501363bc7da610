/*
 * Follows the same flow as AchievementsIntentCall, with transaction 9003 and order 6700. One
 * binder transaction returns a reply, the Intent read from it goes to the completer, and submitTo
 * always submits the shared intentTask. accept keeps no state, so one instance can run any number
 * of times.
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

/**
 * Stateless, so one shared instance can serve every call.
 */
public final class LeaderboardsIntentCall implements ClientCall, ApiCall {

    public static final LeaderboardsIntentCall intentTask = new LeaderboardsIntentCall();
    public static final LeaderboardsIntentCall fallbackIntentTask = new LeaderboardsIntentCall();

    @Override
    public void accept(Object gamesClient, Object taskSource) {
        // Both casts throw ClassCastException on arguments of the wrong type.
        GamesClient client = (GamesClient) gamesClient;
        TaskSource completer = (TaskSource) taskSource;
        // Unlike AchievementsIntentCall, a SecurityException is not caught here and leaves accept.
        BinderProxy service = (GamesService) client.getService();
        Parcel newRequest = service.newRequest();
        // Sends transaction 9003 with an empty request and reads an Intent from the reply.
        Parcel transactForReply = service.transactForReply(newRequest, 9003);
        Intent intent = (Intent) ParcelHelper.readParcelable(transactForReply, Intent.CREATOR);
        // The reply is recycled only after the Intent has been read out of it.
        transactForReply.recycle();
        // setResult runs only after the reply has been read and recycled; an exception before this
        // line leaves accept without setting a result.
        completer.setResult(intent);
    }

    @Override
    public Task submitTo(ApiClient apiClient) {
        Pipeline create = Pipeline.create();
        // Always submits intentTask, whichever instance submitTo is called on.
        create.executor = intentTask;
        create.order = 6700;
        return apiClient.submit(0, create.derive());
    }
}
