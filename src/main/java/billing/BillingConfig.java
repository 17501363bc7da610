package billing;

public final class BillingConfig {
    public final BillingProvider provider;
    public final String label;
    
    /**
     * Both casts throw ClassCastException if the builder holds other types.
     */
    public BillingConfig(androidx.fragment.app.i_2 apiClientBuilder) {
    	this.provider = (BillingProvider) apiClientBuilder.b;
    	this.label = (String) apiClientBuilder.c;
    }
}
