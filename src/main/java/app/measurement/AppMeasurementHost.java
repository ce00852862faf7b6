/*
 * Holds a handler on the main looper, created lazily, plus an activity timer and two task objects
 * built in the constructor. The constructor points the timer at this host and gives it a callback
 * built from the measurement context. It seeds the timer's start and last times from one
 * elapsed-realtime reading, so both begin equal.
 */
package app.measurement;

import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.internal.measurement.zzby;

import timing.ActivityTimer;

import billing.PurchaseManager;

import app.dispatch2.MultiRoleHandler;

public final class AppMeasurementHost extends InitializableComponent {
    public zzby mainHandler;
    public final MultiRoleHandler flushTask = new MultiRoleHandler(this, 28);
    public final ActivityTimer serviceState;
    public final PurchaseManager pendingTask;

    public AppMeasurementHost(MeasurementContext measurementContext) {
        super(measurementContext);
        ActivityTimer activityTimer = new ActivityTimer();
        activityTimer.owner = this;
        MeasurementContext context = (MeasurementContext) this.host;
        activityTimer.callback = new TimerCallback(activityTimer, context, 0);
        // The result is discarded; the call throws NullPointerException if executor is null.
        context.executor.getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        activityTimer.startTime = elapsedRealtime;
        activityTimer.lastTime = elapsedRealtime;
        this.serviceState = activityTimer;
        this.pendingTask = new PurchaseManager(this, 26);
    }

    @Override // app.measurement.InitializableComponent
    public final boolean tryInitialize() {
        return false;
    }

    /**
     * Calls ensureInitialized first, then builds the handler on the first call only; later calls
     * reuse the same instance.
     */
    public final void ensureMainHandler() {
        ensureInitialized();
        if (this.mainHandler == null) {
            this.mainHandler = new zzby(Looper.getMainLooper());
        }
    }
}
