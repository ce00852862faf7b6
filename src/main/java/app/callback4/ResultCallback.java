/*
 * Declares a callback with a completion signal and a billing-context result.
 */
package app.callback4;

import app.explore3.BillingContext;

public interface ResultCallback {
    void onComplete();

    void onResult2(BillingContext billingContext);
}
