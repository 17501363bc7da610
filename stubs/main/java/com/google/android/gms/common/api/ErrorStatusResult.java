// Stand-in for Google Play services' com.google.android.gms.common.api.ResolvableApiException:
// a failed call whose Status has a resolution.
package com.google.android.gms.common.api;

public class ErrorStatusResult extends StatusResult {
    public ErrorStatusResult(Status status) {
        super(status);
    }
}
