package app.measurement;

/**
 * Contract for supplying a value on demand as an untyped Object.
 */
public interface ValueSupplier {
    Object get();
}
