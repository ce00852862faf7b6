/*
 * Adjusts ScreenManager's tracked screens without locking: action 0 resets lastTrackedScreen to
 * appScreen, and any other action clears appScreen.
 */
package app.measurement;

public final class ScreenStateTask implements Runnable {
    public final int action;
    public final ScreenManager manager;

    public ScreenStateTask(ScreenManager manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // After this, getTrackedScreen(false) reports the last app-initiated screen
                // instead of the last logged one.
                ScreenManager screenManager = this.manager;
                screenManager.lastTrackedScreen = screenManager.appScreen;
                return;
            default:
                this.manager.appScreen = null;
                return;
        }
    }
}
