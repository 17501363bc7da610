// Stand-in for a Google Play services client factory's inputs (not served here): two values and
// a kind. PropertyBuilder.createSession reads the application and the client's options from it;
// BillingConfig reads a provider and a label.
package client;

public final class ApiClientBuilder {
    public final Object first;
    public final Object second;
    public final int kind;

    public ApiClientBuilder(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
