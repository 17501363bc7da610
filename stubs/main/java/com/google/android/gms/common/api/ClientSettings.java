// Stand-in for Google Play services' com.google.android.gms.common.api.GoogleApi.Settings (the
// client's settings; nothing is read from it here).
package com.google.android.gms.common.api;

public class ClientSettings {
    public static final ClientSettings DEFAULT = new ClientSettings();
}
