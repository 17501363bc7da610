package app.util;

/** The type of ParcelUtils.sharedState, a static slot nothing in the program sets or reads. */
public final class SharedState {
}
