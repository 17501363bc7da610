/*
 * Keeps one GameSession for the process in an AtomicReference. getInstance returns the published
 * session if there is one; otherwise it builds a session for the application, keyed by a
 * ListenerKey with id 9 and the package name, and publishes it with compareAndSet. Two racing
 * threads may each build a session, but every caller gets back only the one published first.
 */
package games.internal;

import com.google.android.gms.games.internal.GameSession;
import com.google.android.gms.games.internal.GameSessionImpl;
import android.app.Application;

import app.parcel.ParcelUtils;
import billing.PropertyBuilder;
import java.util.concurrent.atomic.AtomicReference;
import com.google.android.gms.games.internal.ClientRegistry;

public abstract class PlayerSessionHolder {
    public static final AtomicReference<GameSession> instance = new AtomicReference<>();

    public static GameSession getInstance(Application application) {
        AtomicReference<GameSession> reference = instance;
        GameSession existing = reference.get();
        if (existing != null) {
            return existing;
        }
        String packageName = application.getPackageName();
        ListenerKey key = new ListenerKey(9, packageName);
        ClientRegistry registry = ClientRegistry.forContext(application);
        GameSessionImpl session = new GameSessionImpl(application, registry,
                new PropertyBuilder(application, registry, new client.ApiClientBuilder(application, key, 28)));
        // Publish the new session unless another thread already did
        while (!reference.compareAndSet(null, session) && reference.get() == null) {
        }
        // If the compareAndSet lost, this reads the other thread's session, so the locally built
        // one is dropped.
        GameSession current = reference.get();
        ParcelUtils.requireNonNull(current);
        return current;
    }
}
