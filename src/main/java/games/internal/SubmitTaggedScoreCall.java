/*
 * Follows the same submission path as SubmitScoreCall, but carries a tag string that accept passes
 * to submitScore instead of null. The fields are typed directly as String, so no casts are needed.
 * The copy made in submitTo keeps name, value and tag unchanged, and a null tag is handed on as it
 * is.
 */
package games.internal;

import com.google.android.gms.common.api.ApiClient;
import com.google.android.gms.games.internal.GamesClient;
import app.event.Pipeline;
import com.google.android.gms.common.api.internal.ClientCall;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskSource;

public final class SubmitTaggedScoreCall implements ClientCall, ApiCall {

    public final long value;
    public final String name;
    public final String tag;

    public SubmitTaggedScoreCall(String name, long value, String tag) {
        this.name = name;
        this.value = value;
        this.tag = tag;
    }

    @Override
    public final void accept(Object gamesClient, Object taskSource) {
        ((GamesClient) gamesClient).submitScore((TaskSource) taskSource, this.name, this.value, this.tag);
    }

    @Override
    public final Task submitTo(ApiClient apiClient) {
        Pipeline create = Pipeline.create();
        // Submitted with the same kind 1 and order 6707 as SubmitScoreCall.
        create.executor = new SubmitTaggedScoreCall(this.name, this.value, this.tag);
        create.order = 6707;
        return apiClient.submit(1, create.derive());
    }
}
