package app.standby.ui;

/**
 * The state of the standby ad-unlock flow: IdleState, WidgetState (loading), SuccessState or
 * ErrorState; StandbyStateCollector acts on the current one.
 */
public interface StandbyState {
}
