// Stand-in for Google Play services' games result callback binder used by the achievement
// unlock: written into the request; the service calls it back and it completes the call's task.
package com.google.android.gms.games.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.TaskSource;

public final class ApiResult extends Binder implements Parcelable {
    public static final String DESCRIPTOR = "com.google.android.gms.games.internal.IGamesCallbacks.Result";
    public static final int ON_DONE = 1;

    public final int kind;
    public final TaskSource task;

    public ApiResult(int kind, TaskSource task) {
        this.kind = kind;
        this.task = task;
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != ON_DONE) return super.onTransact(code, data, reply, flags);
        data.enforceInterface(DESCRIPTOR);
        int status = data.readInt();
        if (status == 0) {
            task.trySetResult(null);
        } else {
            task.trySetException(new ApiException(new Status(status, null, null, null)));
        }
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStrongBinder(this);
    }
}
