/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.widget.data;

public final class ReservedStub {
}
