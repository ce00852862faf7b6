/*
 * Reads one subscription pricing phase from a JSON object into final fields; optString and optLong
 * fall back to an empty string or zero when a key is absent.
 */
package app.billing;

import org.json.JSONObject;

public final class SubscriptionPricing  {

    public final String billingPeriod;
    public final String currency;
    public final long priceMicros;
    public final int cycleCount;

    public SubscriptionPricing(final JSONObject details) {
        this.billingPeriod = details.optString("billingPeriod");
        this.currency = details.optString("priceCurrencyCode");
        details.optString("formattedPrice");
        // The amount is in millionths of the currency unit, so 1990000 means 1.99.
        this.priceMicros = details.optLong("priceAmountMicros");
        details.optInt("recurrenceMode");
        this.cycleCount = details.optInt("billingCycleCount");
    }
}
