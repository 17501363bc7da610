// Stand-in for Google Play services' games sign-in options builder (not served here).
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import connection.ClientOptionsWrapper;

public final class PlayerRequestBuilder {
    public int appId;
    public GoogleSignInAccount account;
    public String prefix;
    public ClientOptionsWrapper options;

    public Request build() {
        return new Request(appId, account, prefix, options);
    }
}
