// Stand-in for Google Play services' listener holder host (not served here): the handler that
// listener calls are posted to and the listeners registered by key.
package api;

import android.os.Handler;

import java.util.HashMap;
import java.util.Map;

public final class Host {
    public final Handler handler;
    public final Map<Key, Listener> listenerMap = new HashMap<>();

    public Host(Handler handler) {
        this.handler = handler;
    }
}
