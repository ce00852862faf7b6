/*
 * Enumerates three positions, Center, Start and End, with no extra state or behavior.
 */
package app.ui.layout;

public enum Alignment2 {
    Center,
    Start,
    End;
}
