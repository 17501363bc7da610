// Stand-in for Google Play services' games event batcher (EventIncrementManager): counts
// increments per event id and, a second after the first one, flushes them to the games service.
package com.google.android.gms.games.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class ThrottledNotifier implements Runnable {
    public final Object lock = new Object();
    public boolean scheduled;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Map<String, AtomicInteger> counts = new HashMap<>();
    public final GamesClient client;

    public ThrottledNotifier(GamesClient client) {
        this.client = client;
    }

    /** The flush: sends each counted increment to the service. */
    @Override
    public void run() {
        Map<String, AtomicInteger> flush;
        synchronized (lock) {
            scheduled = false;
            flush = new HashMap<>(counts);
            counts.clear();
        }
        for (Map.Entry<String, AtomicInteger> e : flush.entrySet()) {
            GamesService service = client.getService();
            Parcel request = service.newRequest();
            request.writeString(e.getKey());
            request.writeInt(e.getValue().get());
            service.transactVoid(request, LocalGamesService.INCREMENT_EVENT);
        }
    }
}
