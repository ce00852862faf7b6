/*
 * Stops or restarts the countdown timer held by a ScreenTimeTracker. Both paths cancel any
 * existing timer and clear the field before doing anything else, so at most one timer is
 * referenced at a time.
 */
package app.teldemex;

import android.os.CountDownTimer;

import app.dispatch.ActionCountDownTimer;

public final class TimerRestarter implements Runnable {
    // 0 stops the tracker's timer, any other value restarts it
    public final int mode;
    public final ScreenTimeTracker target;

    public TimerRestarter(ScreenTimeTracker screenTimeTracker, int mode) {
        this.mode = mode;
        this.target = screenTimeTracker;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                CountDownTimer countDownTimer = this.target.countDownTimer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // After this the field is null, so a later stop or restart finds nothing to
                // cancel; if it was already null, no cancel happens.
                this.target.countDownTimer = null;
                return;
            default:
                CountDownTimer previousTimer = this.target.countDownTimer;
                if (previousTimer != null) {
                    previousTimer.cancel();
                }
                ScreenTimeTracker screenTimeTracker = this.target;
                screenTimeTracker.countDownTimer = null;
                // The old timer has already been cancelled, so the new one does not run alongside
                // it. The arguments 7 and '\0' are passed as written.
                ActionCountDownTimer actionCountDownTimer = new ActionCountDownTimer(screenTimeTracker, 7, '\0');
                // The timer is stored before start, so the tracker's field already points to it
                // while it runs.
                screenTimeTracker.countDownTimer = actionCountDownTimer;
                actionCountDownTimer.start();
                return;
        }
    }
}
