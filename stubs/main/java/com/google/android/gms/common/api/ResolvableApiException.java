// Stand-in for Google Play services' com.google.android.gms.common.api.ResolvableApiException:
// a failed call whose Status has a resolution.
package com.google.android.gms.common.api;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
