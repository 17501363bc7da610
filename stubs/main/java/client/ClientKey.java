// Stand-in for Google Play services' Api.ClientKey (not served here): the key an Api descriptor's
// clients are kept under, compared by identity.
package client;

public final class ClientKey {
}
