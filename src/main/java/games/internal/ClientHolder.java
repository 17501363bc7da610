/*
 * Immutable holder for one ApiClient reference; the constructor does no null check.
 */
package games.internal;

/**
 * Wraps a single value set once at construction; the field is final.
 */
public final class ClientHolder {

    public final com.google.android.gms.common.api.ApiClient apiClient;

    public ClientHolder(com.google.android.gms.common.api.ApiClient apiClient) {
        this.apiClient = apiClient;
    }
}
