// Stand-in for Google Play services' games service proxy (IGamesService.Stub.Proxy): the client
// side of the games service binder; requests go through the project's BinderProxy.
package com.google.android.gms.games.internal;

import android.os.IBinder;

import app.ipc.BinderProxy;

public final class GamesService extends BinderProxy {
    public GamesService(IBinder remote) {
        super(remote, LocalGamesService.DESCRIPTOR, 0);
    }
}
