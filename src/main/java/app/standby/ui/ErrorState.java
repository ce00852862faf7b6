/*
 * Singleton state showing that the standby operation has failed.
 */
package app.standby.ui;

public final class ErrorState implements StandbyState {

    public static final ErrorState INSTANCE = new ErrorState();
}
