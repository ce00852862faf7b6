/*
 * Declares a final class with no fields, methods or behavior of its own.
 */
package standby;

public final class EmptyStandbyHolder {
}
