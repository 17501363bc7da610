// Stand-in for Google Play services' games callback binder (IGamesCallbacks stub) for a score
// load: the service answers through it, and it completes the call's task with the loaded page
// (AnnotatedData of LeaderboardScores).
package com.google.android.gms.games.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.games.AnnotatedData;
import com.google.android.gms.games.ScoreBuffer;
import com.google.android.gms.games.ScoreResult;
import com.google.android.gms.tasks.TaskSource;

public final class CompletionCallback extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesCallbacks";
    public static final int ON_SCORES_LOADED = 1;

    public final GamesClient client;
    public final TaskSource completer;

    public CompletionCallback(GamesClient client, TaskSource completer) {
        this.client = client;
        this.completer = completer;
        // A null owner makes queryLocalInterface give null even in this process, so every call
        // goes through transact and onTransact; AIDL-generated stubs attach themselves instead.
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != ON_SCORES_LOADED) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        int status = data.readInt();
        DataHolder holder = (DataHolder) ParcelHelper.readParcelable(data, DataHolder.CREATOR);
        if (status != 0) {
            completer.setException(new ApiException(new Status(status, null, null, null)));
        } else {
            completer.setResult(new AnnotatedData(new ScoreResult(new ScoreBuffer(holder))));
        }
        return true;
    }
}
