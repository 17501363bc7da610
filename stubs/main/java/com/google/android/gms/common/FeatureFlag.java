// Stand-in for Google Play services' com.google.android.gms.common.Feature: a named, versioned
// service feature a call may require.
package com.google.android.gms.common;

public final class FeatureFlag {
    public final String name;
    public final long version;

    public FeatureFlag(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
