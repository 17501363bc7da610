// Stand-in for Google Play services' com.google.android.gms.common.api.Scope: an OAuth scope name.
package com.google.android.gms.common.api;

public final class Scope {
    public final int version;
    public final String uri;

    public Scope(int version, String uri) {
        this.version = version;
        this.uri = uri;
    }

    /**
     * Unlike Play services' Scope, equality here is identity, not the uri.
     */
    @Override
    public String toString() {
        return uri;
    }
}
