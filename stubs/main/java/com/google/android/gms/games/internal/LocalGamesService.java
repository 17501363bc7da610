// Stand-in for the Google Play Games service (the IGamesService binder in the Play services
// process): here an android.os.Binder in this process that answers the transactions the game's
// call classes send, from GamesStore. Transaction codes are the ones the calls use; SUBMIT_SCORE
// and INCREMENT_EVENT are this stand-in's own (the real ones are not sent by project code).
package com.google.android.gms.games.internal;

import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.PlayerEntity;
import com.google.android.gms.games.ScoreRow;
import com.google.android.gms.games.ui.GamesUiActivity;

import java.util.ArrayList;
import java.util.List;

public final class LocalGamesService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesService";

    public static final int LOAD_CURRENT_PLAYER = 5013;
    public static final int LOAD_TOP_SCORES = 5019;
    public static final int LOAD_PLAYER_CENTERED_SCORES = 5020;
    public static final int UNLOCK_ACHIEVEMENT = 5024;
    public static final int LEADERBOARDS_INTENT = 9003;
    public static final int ACHIEVEMENTS_INTENT = 9005;
    public static final int SUBMIT_SCORE = 100001;
    public static final int INCREMENT_EVENT = 100002;

    private static LocalGamesService instance;

    private final Context context;

    private LocalGamesService(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // As in CompletionCallback, the null owner sends even in-process callers through transact
        // and onTransact rather than handing them this object directly, unlike an AIDL-generated
        // stub.
        attachInterface(null, DESCRIPTOR);
    }

    public static synchronized LocalGamesService get(Context context) {
        if (instance == null) instance = new LocalGamesService(context);
        return instance;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        PlayerEntity player = GamesStore.player();
        if (player == null && code != ACHIEVEMENTS_INTENT && code != LEADERBOARDS_INTENT) {
            throw new SecurityException("Not signed in");
        }
        switch (code) {
            case LOAD_CURRENT_PLAYER: {
                List<Object[]> rows = new ArrayList<>();
                rows.add(new Object[]{player.getPlayerId(), player.getDisplayName()});
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, new DataHolder(new String[]{PlayerEntity.COLUMN_ID, PlayerEntity.COLUMN_NAME}, rows));
                return true;
            }
            case LOAD_TOP_SCORES:
            case LOAD_PLAYER_CENTERED_SCORES: {
                IBinder callback = data.readStrongBinder();
                String board = data.readString();
                int span = data.readInt();
                data.readInt(); // collection: only the public one exists here
                int max = data.readInt();
                data.readInt(); // force reload: nothing is cached here
                DataHolder page = scorePage(board, span, max, code == LOAD_PLAYER_CENTERED_SCORES, player.getPlayerId());
                reply.writeNoException();
                Parcel result = Parcel.obtain();
                try {
                    result.writeInterfaceToken(CompletionCallback.DESCRIPTOR);
                    result.writeInt(0);
                    ParcelHelper.writeParcelable(result, page);
                    callback.transact(CompletionCallback.ON_SCORES_LOADED, result, null, FLAG_ONEWAY);
                } finally {
                    result.recycle();
                }
                return true;
            }
            case SUBMIT_SCORE: {
                String board = data.readString();
                long score = data.readLong();
                String tag = data.readString();
                GamesStore.submitScore(board, player, score, tag);
                reply.writeNoException();
                return true;
            }
            case UNLOCK_ACHIEVEMENT: {
                IBinder callback = data.readInt() != 0 ? data.readStrongBinder() : null;
                String achievement = data.readString();
                data.readStrongBinder(); // popup window token
                ParcelHelper.readBundle(data); // popup placement
                GamesStore.unlock(achievement);
                reply.writeNoException();
                if (callback != null) {
                    Parcel result = Parcel.obtain();
                    try {
                        result.writeInterfaceToken(ApiResult.DESCRIPTOR);
                        result.writeInt(0);
                        callback.transact(ApiResult.ON_DONE, result, null, FLAG_ONEWAY);
                    } finally {
                        result.recycle();
                    }
                }
                return true;
            }
            case INCREMENT_EVENT: {
                String event = data.readString();
                int by = data.readInt();
                GamesStore.incrementEvent(event, by);
                reply.writeNoException();
                return true;
            }
            case LEADERBOARDS_INTENT:
            case ACHIEVEMENTS_INTENT: {
                Intent intent = new Intent().setClassName(context.getPackageName(), GamesUiActivity.class.getName());
                intent.putExtra(GamesUiActivity.EXTRA_VIEW, code == ACHIEVEMENTS_INTENT ? GamesUiActivity.VIEW_ACHIEVEMENTS : GamesUiActivity.VIEW_LEADERBOARDS);
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, intent);
                return true;
            }
            default:
                return false;
        }
    }

    /**
     * max rows of the board's ranking in the span: the top ones, or (player-centred) a window
     * around the player's row, the top ones when the player has no score there.
     */
    static DataHolder scorePage(String board, int span, int max, boolean centred, String playerId) {
        List<GamesStore.Score> ranked = GamesStore.ranking(board, span);
        int from = 0;
        if (centred) {
            int at = -1;
            for (int i = 0; i < ranked.size(); i++) {
                if (ranked.get(i).playerId.equals(playerId)) at = i;
            }
            if (at >= 0) {
                from = Math.max(0, Math.min(at - (max - 1) / 2, ranked.size() - max));
            }
        }
        List<Object[]> rows = new ArrayList<>();
        for (int i = from; i < ranked.size() && i < from + max; i++) {
            GamesStore.Score s = ranked.get(i);
            rows.add(new Object[]{(long) (i + 1), s.score, s.tag, s.time, s.playerId, s.playerName});
        }
        return new DataHolder(ScoreRow.COLUMNS, rows);
    }
}
