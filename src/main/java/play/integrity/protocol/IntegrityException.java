/*
 * Unchecked exception carrying only a message.
 */
package play.integrity.protocol;

public final class IntegrityException extends RuntimeException {
    public IntegrityException(final String message) {
        super(message);
    }
}
