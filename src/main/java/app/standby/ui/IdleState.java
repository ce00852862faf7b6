/*
 * Singleton state that the ad state flow is reset to on dispose.
 */
package app.standby.ui;

public final class IdleState implements StandbyState {

    public static final IdleState INSTANCE = new IdleState();
}
