/*
 * Singleton state whose arrival clears the pending item.
 */
package app.standby.ui;

public final class SuccessState implements StandbyState {

    public static final SuccessState INSTANCE = new SuccessState();
}
