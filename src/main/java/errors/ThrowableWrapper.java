package errors;

/**
 * Unchecked exception with a message, shared by several callers; kind tells which caller raised it
 * (1: JSON nesting too deep, 10: install() not called yet, 17: binding to a service failed).
 */
public final class ThrowableWrapper extends RuntimeException {
    public final int kind;

    public ThrowableWrapper(String message, int kind) {
        super(message);
        this.kind = kind;
    }
}
