// Stand-in for Google Play services' connected games client (GamesClientImpl, a GmsClient): gives
// the calls the games service binder, the cached player, score submission, the popup info and
// the event notifier. Connected once the sign-in stand-in has a player.
package com.google.android.gms.games.internal;

import android.content.Context;
import android.os.Parcel;

import com.google.android.gms.games.PlayerData;
import com.google.android.gms.tasks.TaskSource;

import java.util.concurrent.atomic.AtomicReference;

public final class GamesClient {
    public final Context context;
    public PlayerData cachedPlayer;
    public final PopupManager popupManager = new PopupManager();
    public final AtomicReference<ThrottledNotifier> notifierRef = new AtomicReference<>();

    public GamesClient(Context context) {
        this.context = context;
    }

    public boolean isConnected() {
        return GamesStore.player() != null;
    }

    public GamesService getService() {
        return new GamesService(LocalGamesService.get(context));
    }

    /** Submits a score (tag may be null) for the signed-in player. */
    public void submitScore(TaskSource completer, String board, long score, String tag) {
        GamesService service = getService();
        Parcel request = service.newRequest();
        request.writeString(board);
        request.writeLong(score);
        request.writeString(tag);
        service.transactVoid(request, LocalGamesService.SUBMIT_SCORE);
        completer.setResult(null);
    }
}
