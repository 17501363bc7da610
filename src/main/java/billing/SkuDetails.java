/*
 * Reads one pricing phase from JSON: currency, formatted price, billing period, price in micros,
 * recurrence mode and cycle count.
 */
package billing;

import org.json.JSONObject;

public final class SkuDetails {
    public final String currencyCode;
    public final String formattedPrice;
    public final String billingPeriod;
    public final int recurrenceMode;
    public final int billingCycleCount;
    public final long priceAmountMicros;

    /**
     * The opt getters never throw on a missing key: strings default to empty and numbers to 0.
     */
    public SkuDetails(JSONObject jsonObject) {
    	billingPeriod = jsonObject.optString("billingPeriod");
    	currencyCode = jsonObject.optString("priceCurrencyCode");
    	formattedPrice = jsonObject.optString("formattedPrice");
    	priceAmountMicros = jsonObject.optLong("priceAmountMicros");
    	recurrenceMode = jsonObject.optInt("recurrenceMode");
    	billingCycleCount = jsonObject.optInt("billingCycleCount");
    }
}
