// Stand-in for Firebase encoders' EncodingException (not served): thrown when a value cannot be encoded
// (BillingContext: no encoder registered for its class).
package encoders;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
