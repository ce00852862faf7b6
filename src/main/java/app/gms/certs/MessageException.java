/*
 * Checked exception that carries only a caller-supplied detail message.
 */
package app.gms.certs;

public final class MessageException extends Exception {

    public MessageException(String message) {
        super(message);
    }

}
