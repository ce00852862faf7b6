/*
 * Enumerates three display modes: none, fit to screen, and fit if bigger.
 */
package app.zoom;

public enum DisplayMode {
    NONE,
    FIT_TO_SCREEN,
    FIT_IF_BIGGER
}
