/*
 * Requests leaderboard scores from the games service without waiting for a reply. accept writes a
 * CompletionCallback and the query fields into a request and sends it one-way, and the completer
 * is reached later through that callback. The variant field chooses the transaction code in accept
 * and the order number in submitTo. submitTo never submits this instance: it builds a copy with
 * variant fixed at 1 or 2, so through submission accept only sees those two values.
 */
package games.internal;

import com.google.android.gms.games.internal.ParcelHelper;
import android.os.Parcel;
import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.games.internal.CompletionCallback;
import com.google.android.gms.games.internal.GamesClient;
import com.google.android.gms.games.internal.GamesService;
import app.event.Pipeline;
import app.ipc.BinderProxy;
import com.google.android.gms.common.api.internal.ClientCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;
import ui.CallFailures;

/**
 * A variant-1 call sends transaction 5020, any other variant sends 5019; the payload is identical.
 */
public final class LoadScoresCall implements ApiCall, ClientCall {

    /**
     * All query fields are final and copied unchanged into the instance that submitTo builds.
     */
    public final int timeSpan;
    public final int collection;
    public final int maxResults;
    /**
     * In submitTo, 0 picks one path and every other value the other; in accept, 1 picks one
     * transaction and every other value the other.
     */
    public final int variant;
    public final String leaderboardId;
    public final boolean forceReload;

    /**
     * Parameters are stored as given, with no range or null checks.
     */
    public LoadScoresCall(int timeSpan, int collection, int maxResults, int variant, String leaderboardId, boolean forceReload) {
        this.variant = variant;
        this.leaderboardId = leaderboardId;
        this.timeSpan = timeSpan;
        this.collection = collection;
        this.maxResults = maxResults;
        this.forceReload = forceReload;
    }

    @Override
    public final void accept(Object gamesClient, Object taskSource) {
        // Only variant 1 reaches this case; variant 2, built by submitTo, falls to the default.
        switch (this.variant) {
            case 1: {
                int timeSpan = this.timeSpan;
                int collection = this.collection;
                int maxResults = this.maxResults;
                // The boolean goes over the wire as an int, 1 for true and 0 for false.
                int flagValue = this.forceReload ? 1 : 0;
                GamesClient client = (GamesClient) gamesClient;
                TaskSource completer = (TaskSource) taskSource;
                // getClass() throws NullPointerException on a null client before any request is
                // built.
                client.getClass();
                try {
                    BinderProxy service = (GamesService) client.getService();
                    // The callback is built from the client and the completer together, then
                    // written into the request as a binder.
                    CompletionCallback callback = new CompletionCallback(client, completer);
                    Parcel newRequest = service.newRequest();
                    // Write order is the wire format: callback binder, leaderboardId, timeSpan,
                    // collection, maxResults, forceReload.
                    ParcelHelper.writeBinder(newRequest, callback);
                    newRequest.writeString(this.leaderboardId);
                    newRequest.writeInt(timeSpan);
                    newRequest.writeInt(collection);
                    newRequest.writeInt(maxResults);
                    newRequest.writeInt(flagValue);
                    // No reply is read; the completer is reached through the callback written
                    // above.
                    service.transactVoid(newRequest, 5020);
                    return;
                } catch (SecurityException e) {
                    // On SecurityException the completer gets a failure through CallFailures, and
                    // accept returns normally.
                    CallFailures.onSecurityException(completer);
                    return;
                }
            }
            // Handles variant 2 from submitTo, and also variant 0 or any other value when accept
            // is called directly; for example, a variant-0 instance run directly sends 5019.
            default: {
                int timeSpan = this.timeSpan;
                int collection = this.collection;
                int maxResults = this.maxResults;
                int flagValue = this.forceReload ? 1 : 0;
                GamesClient client = (GamesClient) gamesClient;
                TaskSource completer = (TaskSource) taskSource;
                // The same null check as in case 1, before any request is built.
                client.getClass();
                try {
                    BinderProxy service = (GamesService) client.getService();
                    CompletionCallback callback = new CompletionCallback(client, completer);
                    Parcel newRequest = service.newRequest();
                    ParcelHelper.writeBinder(newRequest, callback);
                    newRequest.writeString(this.leaderboardId);
                    newRequest.writeInt(timeSpan);
                    newRequest.writeInt(collection);
                    newRequest.writeInt(maxResults);
                    newRequest.writeInt(flagValue);
                    // Same payload as case 1; only the transaction code differs.
                    service.transactVoid(newRequest, 5019);
                    return;
                } catch (SecurityException e) {
                    CallFailures.onSecurityException(completer);
                    return;
                }
            }
        }
    }

    // variant 0 builds the call run as variant 1, any other variant the one run as variant 2
    @Override
    public final Task submitTo(ApiClient apiClient) {
        // Example: a call made with variant 0 is submitted as a variant-1 copy with order 6705 and
        // sends 5020; one made with variant 1 or 5 is submitted as a variant-2 copy with order
        // 6704 and sends 5019.
        switch (this.variant) {
            case 0:
                Pipeline create = Pipeline.create();
                // The copy keeps every field but fixes variant to 1, so accept sends transaction
                // 5020.
                create.executor = new LoadScoresCall(this.timeSpan, this.collection, this.maxResults, 1, this.leaderboardId, this.forceReload);
                // Order 6705 goes with the 5020 path, and 6704 with the 5019 path.
                create.order = 6705;
                return apiClient.submit(0, create.derive());
            // Catches every variant except 0, including 1, so a variant-1 instance passed to
            // submitTo goes out as variant 2.
            default:
                Pipeline create2 = Pipeline.create();
                // Variant 2 takes accept's default branch, so this copy sends transaction 5019.
                create2.executor = new LoadScoresCall(this.timeSpan, this.collection, this.maxResults, 2, this.leaderboardId, this.forceReload);
                create2.order = 6704;
                return apiClient.submit(0, create2.derive());
        }
    }
}
