/*
 * Enumerates two axes, Horizontal and Vertical, carrying no data or methods.
 */
package app.ui.layout;

public enum Orientation {
    Horizontal,
    Vertical;
}
