/*
 * Unpacks a client builder's first and second values into a billing provider and a label, casting
 * each one.
 */
package billing;

public final class BillingConfig {
    public final BillingProvider provider;
    public final String label;
    
    public BillingConfig(client.ApiClientBuilder apiClientBuilder) {
    	this.provider = (BillingProvider) apiClientBuilder.first;
    	this.label = (String) apiClientBuilder.second;
    }
}
