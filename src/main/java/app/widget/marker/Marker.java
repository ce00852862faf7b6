/*
 * Empty final class with no fields or methods, so it carries no state.
 */
package app.widget.marker;

public final class Marker {
}
