package games.internal;

/**
 * Wraps a single value set once at construction; the field is final.
 */
public final class LifecycleHolder {

    public final androidx.lifecycle.a_2 lifecycle;

    public LifecycleHolder(androidx.lifecycle.a_2 lifecycle) {
        this.lifecycle = lifecycle;
    }
}
