package app.event;

import com.google.android.gms.games.internal.GamesClient;

import com.google.android.gms.common.api.internal.ClientCall;

import com.google.android.gms.tasks.TaskSource;

import com.google.android.gms.common.FeatureFlag;

public final class Pipeline {

    public int order;
    public Object executor;
    public Object parent;
    public boolean enabled;

    /**
     * Pipelines from create() start enabled with order 0; the plain constructor leaves enabled
     * false.
     */
    public static Pipeline create() {
        Pipeline pipeline = new Pipeline();
        pipeline.enabled = true;
        pipeline.order = 0;
        return pipeline;
    }

    // Builds a child whose parent is this pipeline and whose executor slot holds this pipeline's flags.
    public final Pipeline derive() {
        // this.executor must be a ClientCall and this.parent a FeatureFlag array or null, or the
        // casts throw.
        ClientCall executor = (ClientCall) this.executor;
        boolean enabled = false;
        if ((executor != null ? 1 : 0) == 0) {
            throw new IllegalArgumentException("execute parameter required");
        }
        Object features = (FeatureFlag[]) this.parent;
        boolean parentEnabled = this.enabled;
        int order = this.order;
        Pipeline pipeline = new Pipeline();
        pipeline.parent = this;
        pipeline.executor = features;
        // The child is enabled only when this pipeline is enabled and has flags.
        if (features != null && parentEnabled) {
            enabled = true;
        }
        pipeline.enabled = enabled;
        pipeline.order = order;
        return pipeline;
    }

    /**
     * Runs the parent's executor, so call this on a derived pipeline whose parent holds a
     * ClientCall.
     */
    public final void execute(GamesClient apiCallbacks, TaskSource context) {
        Pipeline pipeline = (Pipeline) this.parent;
        ClientCall executor = (ClientCall) pipeline.executor;
        executor.accept(apiCallbacks, context);
    }
}
