// Stand-in for Google Play services' sign-in result (not served here): the status of a sign-in.
package auth;

import com.google.android.gms.common.api.Status;

public final class SignInResult {
    public final Status status;

    public SignInResult(Status status) {
        this.status = status;
    }
}
