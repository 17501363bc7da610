// Stand-in for Google Play services' com.google.android.gms.common.internal.ClientSettings.Builder
// (the per-call client settings a GoogleApi builds).
package com.google.android.gms.common.api;

public class ClientSettingsBuilder {
    public final Options options;

    public ClientSettingsBuilder(Options options) {
        this.options = options;
    }
}
