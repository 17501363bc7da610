// Stand-in for the Play Billing library's provider type that BillingConfig reads from its builder;
// the library is not served here and nothing in this project implements it.
package billing;

public interface BillingProvider {
}
