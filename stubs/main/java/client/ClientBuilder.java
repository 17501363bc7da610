// Stand-in for Google Play services' Api client builder (Api.AbstractClientBuilder, not served
// here), as the games-connect and sign-in APIs are declared with it: a constant that only carries
// its kind.
package client;

public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }
}
