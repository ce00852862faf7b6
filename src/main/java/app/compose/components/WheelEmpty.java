/*
 * A CountDownPageState with a shared EMPTY instance; savedValue keeps the inherited null.
 */
package app.compose.components;

public final class WheelEmpty extends CountDownPageState {
    public static final WheelEmpty EMPTY = new WheelEmpty();

    public WheelEmpty() {
    }

}
