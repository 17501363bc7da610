/*
 * Submits one score, a name and a value, through the games API. submitTo copies this call into a
 * new Pipeline as its executor, sets order 6707 and passes the derived result to ApiClient.submit
 * with kind 1, returning that Task. accept is the callback that receives a GamesClient and a
 * TaskSource and calls submitScore with a null tag.
 */
package games.internal;

import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.games.internal.GamesClient;
import app.event.Pipeline;
import com.google.android.gms.common.api.internal.ClientCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;

public final class SubmitScoreCall implements ApiCall, ClientCall {

    public final long value;
    /**
     * Typed as Object, but the constructor only accepts a String, so the casts below succeed.
     */
    public final Object name;

    public SubmitScoreCall(String name, long value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void accept(Object gamesClient, Object taskSource) {
        ((GamesClient) gamesClient).submitScore((TaskSource) taskSource, (String) this.name, this.value, null);
    }

    @Override
    public final Task submitTo(ApiClient apiClient) {
        Pipeline create = Pipeline.create();
        // Submits a fresh copy carrying the same name and value.
        create.executor = new SubmitScoreCall((String) this.name, this.value);
        create.order = 6707;
        return apiClient.submit(1, create.derive());
    }
}
