// Stand-in for Google Play Billing's client (the store connection), which no registry here serves.
// It answers with the project's own billing.BillingResult (kind 1) and Play Billing's public
// response codes. The store's record of the one purchase (endless mode) is unpaid; only a test's
// own call to setOwnedForTest can make it answer owned. No key, setting, start or date changes it.
package billing;

import android.content.Context;

import com.google.android.gms.internal.play_billing.i1_2;

public class BillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;

    /** The store's record of the purchase for this device's account. */
    private static volatile boolean owned;

    public final Context context;
    /** The store's billing service; no store service binds here, so it stays null. */
    public i1_2 billingService;

    public BillingClient(Context context) {
        this.context = context;
    }

    /** For tests only: makes the store answer as if the account had (or had not) paid. */
    public static void setOwnedForTest(boolean value) {
        owned = value;
    }

    /** The purchase flow for the one product. With no store here it ends unpaid. */
    public BillingResult launchPurchase() {
        // Unlike Play Billing, nothing is shown to the user and no Purchase object comes back; the
        // answer depends only on the owned flag.
        return owned ? result(OK, "") : result(BILLING_UNAVAILABLE, "No store here: the purchase was not paid.");
    }

    /** The purchase query made at each start: OK if the account owns the product. */
    public BillingResult queryPurchase() {
        // ITEM_NOT_OWNED answers the query here, whereas Play Billing's purchase query answers OK
        // with an empty list when nothing is owned.
        return owned ? result(OK, "") : result(ITEM_NOT_OWNED, "The product is not owned.");
    }

    private static BillingResult result(int code, String message) {
        BillingResult result = new BillingResult();
        result.responseCode = code;
        result.debugMessage = message;
        return result;
    }
}
