/*
 * Empty marker interface implemented by state types such as IdleState.
 */
package app.explore.viewmodel;

public interface StateMarker {
}
