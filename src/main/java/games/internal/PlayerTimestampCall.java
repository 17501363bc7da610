package games.internal;

import api.ApiClient;
import client.GamesClient;
import app.event.Pipeline;
import remote.ClientCall;
import tasks.PendingTask;
import tasks.TaskCompleter;

public final class PlayerTimestampCall implements PlayerApi, ClientCall {

    public final long value;
    /**
     * Typed as Object, but the constructor only accepts a String, so the casts below succeed.
     */
    public final Object name;

    public PlayerTimestampCall(String name, long value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        ((GamesClient) obj).submitValue((TaskCompleter) obj2, (String) this.name, this.value, null);
    }

    @Override
    public final PendingTask loadPlayer(ApiClient apiClient) {
        Pipeline create = Pipeline.create();
        // Submits a fresh copy carrying the same name and value.
        create.executor = new PlayerTimestampCall((String) this.name, this.value);
        create.order = 6707;
        return apiClient.submit(1, create.derive());
    }
}
