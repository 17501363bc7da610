package games.internal;

/**
 * Wraps a single value set once at construction; the field is final.
 */
public final class LifecycleHolder {

    public final com.google.android.gms.common.api.ApiClient lifecycle;

    public LifecycleHolder(com.google.android.gms.common.api.ApiClient lifecycle) {
        this.lifecycle = lifecycle;
    }
}
