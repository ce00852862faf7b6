/*
 * Runs one of three jobs, chosen by kind, with the meaning of target, payload and timeMillis
 * depending on that kind. Kind 0 either passes a Bundle and timestamp to a consent update or just
 * logs, depending on whether a Google app id is present. Kind 1 finishes screen-time tracking for
 * an activity and queues a session task. Any other kind waits until timeMillis, then runs target
 * unless the CancelState payload was cancelled.
 */
package app.measurement;

import android.os.Bundle;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

import appupdate.internal.CountAction;

import timing.Clock;
import app.billing.TaskDispatcher;
import scheduling.CancelState;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run; the casts there assume target and payload hold the types that
     * branch expects.
     */
    public final int kind;
    public final Object target;
    public final Object payload;
    public final long timeMillis;

    public DispatchRunnable(Object target, Object payload, long timeMillis, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.timeMillis = timeMillis;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.target;
                Bundle bundle = (Bundle) this.payload;
                long timestamp = this.timeMillis;
                // TextUtils.isEmpty treats both null and "" as empty, so either one leads to the
                // consent update.
                if (TextUtils.isEmpty(((AppContainer) analyticsLogger.container).getIdentity().getGoogleAppId())) {
                    analyticsLogger.updateConsent(0, bundle, timestamp);
                    return;
                } else {
                    ContextUtilsKt context = ((AppContainer) analyticsLogger.container).logger;
                    AppContainer.ensureInitialized(context);
                    context.infoLog.log("Using developer consent only; google app id found");
                    return;
                }
            case 1:
                ActivityTracker activityTracker = (ActivityTracker) this.payload;
                activityTracker.updateScreenTime((ActivityInfo2) this.target, false, this.timeMillis);
                activityTracker.lastTrackedScreen = null;
                SessionManager sessionManager = ((AppContainer) activityTracker.container).getSessionManager();
                // Both checks run before enqueue, on the calling thread.
                sessionManager.checkThread();
                sessionManager.checkInitialized();
                sessionManager.enqueue(new TaskDispatcher(18, sessionManager, false, null));
                return;
            default:
                // Waits until the scheduled time, then runs the task unless it was cancelled meanwhile.
                if (!((CancelState) this.payload).cancelled) {
                    long now = Clock.now(TimeUnit.MILLISECONDS);
                    long runAt = this.timeMillis;
                    // With runAt 1500 and now 1000 the thread sleeps 500 ms; if runAt is not later
                    // than now, there is no wait.
                    if (runAt > now) {
                        try {
                            Thread.sleep(runAt - now);
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag and returns without running target.
                            Thread.currentThread().interrupt();
                            CountAction.handleException(e);
                            return;
                        }
                    }
                    // Checked again because cancellation can happen during the sleep.
                    if (!((CancelState) this.payload).cancelled) {
                        ((Runnable) this.target).run();
                        return;
                    }
                    return;
                }
                return;
        }
    }

    /**
     * Fixes kind to 1, with the tracker as payload and the activity info as target, matching the
     * casts in run.
     */
    public DispatchRunnable(ActivityTracker activityTracker, ActivityInfo2 activityInfo2, long timeMillis) {
        this.kind = 1;
        this.payload = activityTracker;
        this.target = activityInfo2;
        this.timeMillis = timeMillis;
    }
}
