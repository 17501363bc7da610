// Stand-in for Play Billing's binder proxy of the in-app billing service (AIDL, not served here): the same
// proxy as the game's own app.ipc.BinderProxy; e() starts a request parcel with the interface token, f() sends
// it and returns the reply.
package com.google.android.gms.internal.play_billing;

import android.os.IBinder;
import android.os.Parcel;
import app.ipc.BinderProxy;

public class d0_2 extends BinderProxy implements i1_2 {
    public d0_2(IBinder remote, String descriptor) {
        super(remote, descriptor, 0);
    }

    public final Parcel e() {
        return newRequest();
    }

    public final Parcel f(Parcel data, int code) {
        return transactForReply(data, code);
    }
}
