/*
 * Packs several kinds of deferred work into one Runnable, with taskType choosing the branch and
 * argument passing a long to it. Type 0 restarts the ad exposure windows, type 1 ends all
 * exposures and then clears the screen manager's last tracked screen, type 2 requests argument
 * items from a subscription, and type 3 or any other value ticks a time callback. If target is not
 * of the type the chosen branch casts to, run() throws ClassCastException.
 */
package app.measurement;

import reactive.DemandSubscription;
import timer.TimeCallback;

public final class TaskRunnable implements Runnable {
    public final int taskType;
    public final Object target;
    public final long argument;

    public TaskRunnable(Object target, long argument, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * This constructor always sets type 3, so target is the callback.
     */
    public TaskRunnable(long argument, TimeCallback callback) {
        this.taskType = 3;
        this.argument = argument;
        this.target = callback;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                AdExposureTracker tracker = (AdExposureTracker) target;
                tracker.restartExposures(argument);
                return;
            case 1:
                ScreenManager screenManager = (ScreenManager) target;
                AdExposureTracker adExposureTracker2 = ((MeasurementContext) screenManager.host).getAdExposureTracker();
                adExposureTracker2.endAllExposures(argument);
                screenManager.lastTrackedScreen = null;
                return;
            case 2:
                DemandSubscription subscription = (DemandSubscription) target;
                subscription.request(argument);
                return;

            case 3:
            default:
                TimeCallback callback = (TimeCallback) target;
                callback.onTick(argument);
        }
    }
}
