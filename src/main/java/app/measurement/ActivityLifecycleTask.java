/*
 * Handles an activity resume or pause on the main thread, using the timestamp captured when the
 * task was created. Task type 0 is a resume. It logs the time and resets the host's activity timer
 * when the session timer is enabled or a session was marked started. It then cancels any delayed
 * check the purchase manager still has pending, clears the session-started flag, and has the flush
 * task update the session if the context is enabled. Every other type is a pause. It logs the time
 * and posts a new DelayedCheckTask on the main handler, which is the check a later resume removes.
 * It also cancels the timer's idle callback when the session timer is enabled.
 */
package app.measurement;

import timer.ActivityTimer;

import purchase.PurchaseManager;

import app.dispatch2.MultiRoleHandler;

public final class ActivityLifecycleTask
        implements Runnable {
    /**
     * Chooses the branch in run: 0 means resume and every other value means pause.
     */
    public final int taskType;
    public final AppMeasurementHost tracker;
    public final long timestamp;

    public ActivityLifecycleTask(AppMeasurementHost tracker, long timestamp, int taskType) {
        this.taskType = taskType;
        this.tracker = tracker;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                AppMeasurementHost resumedHost = this.tracker;
                resumedHost.assertMainThread();
                resumedHost.ensureMainHandler();
                MeasurementContext resumedContext = (MeasurementContext) resumedHost.context;
                PrefixedLogger resumedLogger = resumedContext.logger;
                MeasurementContext.checkInitialized(resumedLogger);
                LevelLogger resumedSink = resumedLogger.traceSink;
                long l = this.timestamp;
                resumedSink.logWithObject(l, "Activity resumed, time");
                // When the session service's timer is enabled the timer is reset; otherwise the
                // stored session-started flag decides.
                boolean resetTimer = resumedContext.sessionService.isTimerEnabled();
                if (!resetTimer) {
                    AppPreferences preferences = resumedContext.appPreferences;
                    MeasurementContext.checkNotNull(preferences);
                    resetTimer = preferences.sessionStarted.get();
                }
                if (resetTimer) {
                    ActivityTimer timer = resumedHost.serviceState;
                    ((AppMeasurementHost) timer.host).assertMainThread();
                    ((IdleCallback) timer.idleCallback).cancel();
                    // Both fields take the resume timestamp, so a resume at 5000 leaves startTime
                    // and elapsed both at 5000.
                    timer.startTime = l;
                    timer.elapsed = l;
                }
                PurchaseManager purchaseManager = resumedHost.purchaseManager;
                AppMeasurementHost appMeasurementHost = (AppMeasurementHost) purchaseManager.host;
                appMeasurementHost.assertMainThread();
                DelayedCheckTask pendingCheck = (DelayedCheckTask) purchaseManager.pendingCheck;
                // Removing the check posted by an earlier pause stops it from firing when the
                // resume comes within its two seconds; the field is null when no pause has
                // scheduled one.
                if (pendingCheck != null) {
                    appMeasurementHost.mainHandler.removeCallbacks(pendingCheck);
                }
                AppPreferences hostPreferences = ((MeasurementContext) appMeasurementHost.context).appPreferences;
                MeasurementContext.checkNotNull(hostPreferences);
                // This is cleared only after the timer decision above has read the same flag.
                hostPreferences.sessionStarted.set(false);
                MultiRoleHandler flushTask = resumedHost.flushTask;
                AppMeasurementHost delegateHost = (AppMeasurementHost) flushTask.delegate;
                MeasurementContext delegateContext = (MeasurementContext) delegateHost.context;
                delegateHost.assertMainThread();
                if (delegateContext.isEnabled()) {
                    // The getClass call throws if the clock is null, before the wall-clock time is
                    // read.
                    delegateContext.clock.getClass();
                    flushTask.updateSession(System.currentTimeMillis(), false);
                }
                return;
            }

            default:
                AppMeasurementHost pausedHost = this.tracker;
                pausedHost.assertMainThread();
                pausedHost.ensureMainHandler();
                MeasurementContext pausedContext = (MeasurementContext) pausedHost.context;
                PrefixedLogger pausedLogger = pausedContext.logger;
                MeasurementContext.checkInitialized(pausedLogger);
                LevelLogger pausedSink = pausedLogger.traceSink;
                long l = this.timestamp;
                pausedSink.logWithObject(l, "Activity paused, time");
                PurchaseManager pausedPurchaseManager = pausedHost.purchaseManager;
                AppMeasurementHost managerHost = (AppMeasurementHost) pausedPurchaseManager.host;
                ((MeasurementContext) managerHost.context).clock.getClass();
                // The check carries the wall-clock time of the pause and the activity timestamp,
                // and it is kept in pendingCheck so the next resume can cancel it.
                DelayedCheckTask delayedCheck = new DelayedCheckTask(pausedPurchaseManager, System.currentTimeMillis(), l);
                pausedPurchaseManager.pendingCheck = delayedCheck;
                // Runs the check two seconds after the pause
                managerHost.mainHandler.postDelayed(delayedCheck, 2000L);
                if (pausedContext.sessionService.isTimerEnabled()) {
                    ((IdleCallback) pausedHost.serviceState.idleCallback).cancel();
                }
                return;

        }
    }
}
