// Stand-in for Google Play services' com.google.android.gms.common.api.internal.RemoteCall: the
// work of one API call, run with the connected client and the call's TaskSource.
package com.google.android.gms.common.api.internal;

public interface ClientCall {
    void accept(Object client, Object taskSource);
}
