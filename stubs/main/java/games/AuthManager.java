// Stand-in for Google Play services' games authentication manager (not served here): the
// application, the signed-in session, the state, the holders waiting for a session, and the end
// of an authentication that did not succeed.
package games;

import android.content.Context;

import com.google.android.gms.tasks.TaskSource;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import games.internal.PendingTask;

public final class AuthManager {
    public final Context app;
    public final AtomicReference<Object> session = new AtomicReference<>();
    public final AtomicReference<AuthState> state = new AtomicReference<>(AuthState.UNAUTHENTICATED);
    public final ArrayList<PendingTask> pendingTasks = new ArrayList<>();

    public AuthManager(Context app) {
        this.app = app;
    }

    /** The authentication failed: the state stays unauthenticated and the caller hears false. */
    public void completeAuth(TaskSource source, Object token, String message, boolean resolvable, boolean hasFlags) {
        state.set(AuthState.UNAUTHENTICATED);
        source.trySetResult(Boolean.FALSE);
    }
}
