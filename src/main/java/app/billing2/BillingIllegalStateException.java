/*
 * Unchecked message-only exception that extends RuntimeException directly, not
 * IllegalStateException.
 */
package app.billing2;

public final class BillingIllegalStateException extends RuntimeException {
    public BillingIllegalStateException(String str) {
        super(str);
    }
}
