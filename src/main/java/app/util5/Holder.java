/*
 * Empty final class with no fields, methods or behavior.
 */
package app.util5;

public final class Holder {
}
