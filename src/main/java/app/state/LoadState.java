/*
 * Enumerates four loading states: Complete, Loading, Fail and End.
 */
package app.state;

public enum LoadState {
    Complete,

    Loading,

    Fail,

    End
}
