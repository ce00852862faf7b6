/*
 * Two sizing choices, Wrap and Expand, as plain enum constants without fields.
 */
package app.ui.layout;

public enum SizeMode {
    Wrap,
    Expand;
}
