/*
 * Task that resets one piece of shared static state, chosen by mode: mode 0 sets
 * AppsFlyerEventTracker.afUpdateSent back to false, and any other mode clears HttpFacade's token
 * cache.
 */
package app.home;

import app.consumer.Task;

import auth.HttpFacade;

public final class FlagResetRunnable implements Task {
    public final int mode;

    public FlagResetRunnable(int mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                AppsFlyerEventTracker.afUpdateSent = false;
                return;
            default:
                HttpFacade.clearTokenCache();
                return;
        }
    }
}
