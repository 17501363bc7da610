/*
 * Mutable holder for purchase-flow settings: two flags, product details, a sku list, two account
 * identifiers and extras, all set field by field.
 */
package billing;

import com.google.android.gms.internal.play_billing.u2_2;

import java.util.ArrayList;

public final class BillingFlowParams {
    public boolean verified;
    public ProductInfo details;
    public boolean personalized;
    public ArrayList skus;
    public String accountId;
    public String obfuscatedId;
    public u2_2 extras;
}
