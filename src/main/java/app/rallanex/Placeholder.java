/*
 * Empty final class with no fields, methods or declared constructors.
 */
package app.rallanex;

public final class Placeholder {
}
