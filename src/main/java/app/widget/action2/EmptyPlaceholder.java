/*
 * Final class with no fields, methods or declared constructor.
 */
package app.widget.action2;

public final class EmptyPlaceholder {
}
