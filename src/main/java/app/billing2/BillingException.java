/*
 * Unchecked exception that carries only a message string, with no cause.
 */
package app.billing2;

public final class BillingException extends RuntimeException {
    public BillingException(String str) {
        super(str);
    }
}
