// Stand-in for Google Play services' com.google.android.gms.common.api.Api.ApiOptions (marker).
package com.google.android.gms.common.api;

public interface Options {
}
