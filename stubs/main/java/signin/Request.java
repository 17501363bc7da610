// Stand-in for Google Play services' games sign-in options (not served here): what
// PlayerRequestBuilder.build() gives, passed as a client's Api options.
package signin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Options;

import connection.ClientOptionsWrapper;

public final class Request implements Options {
    public final int appId;
    public final GoogleSignInAccount account;
    public final String prefix;
    public final ClientOptionsWrapper options;

    public Request(int appId, GoogleSignInAccount account, String prefix, ClientOptionsWrapper options) {
        this.appId = appId;
        this.account = account;
        this.prefix = prefix;
        this.options = options;
    }
}
