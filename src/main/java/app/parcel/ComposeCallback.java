package app.parcel;

import app.billing.BillingResult;

/**
 * The builder of {@link BillingResult} (BillingResult.newBuilder()): a response code and a debug
 * message, copied into a new result by {@link #build()}.
 */
public final class ComposeCallback {
    public int responseCode;

    public String debugMessage;

    public ComposeCallback setResponseCode(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    public ComposeCallback setDebugMessage(String debugMessage) {
        this.debugMessage = debugMessage;
        return this;
    }

    public BillingResult build() {
        BillingResult result = new BillingResult();
        result.responseCode = responseCode;
        result.debugMessage = debugMessage;
        return result;
    }
}
