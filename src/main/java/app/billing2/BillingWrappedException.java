/*
 * Unchecked exception that keeps a message together with the Throwable that caused it.
 */
package app.billing2;

public final class BillingWrappedException extends RuntimeException {
    public BillingWrappedException(String str, Throwable th) {
        super(str, th);
    }
}
