// Stand-in for the sign-in Api descriptor of Google Play services (not served here): a constant
// that only carries its kind.
package client;

public final class ApiClient {
    public final int kind;

    public ApiClient(int kind) {
        this.kind = kind;
    }
}
