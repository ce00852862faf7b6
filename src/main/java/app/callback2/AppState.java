package app.callback2;

/**
 * Base type for app states; it declares no members.
 */
public abstract class AppState {
}
