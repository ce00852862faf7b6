/*
 * Runs one of four static tasks on a stored target. The index chooses the task, and the target is
 * cast to the type that task expects, so a mismatched index and target throw ClassCastException.
 */
package io.sentry.android.core;

import io.sentry.SentryOptions;

// Selects the task to run on the target by the index passed at construction.
public final class OooO0o implements Runnable {
    public final int OooO0oO;
    public final Object OooO0oo;

    public OooO0o(Object target, int i) {
        this.OooO0oO = i;
        this.OooO0oo = target;
    }

    @Override
    public final void run() {
        switch (this.OooO0oO) {
            case 0:
                ActivityFramesTracker.OooO00o((ActivityFramesTracker) this.OooO0oo);
                return;
            case 1:
                AndroidProfiler.OooO00o((AndroidProfiler) this.OooO0oo);
                return;
            case 2:
                AppLifecycleIntegration.OooO0O0((AppLifecycleIntegration) this.OooO0oo);
                return;
            // Any index other than 0 to 2 runs this, with the target cast to SentryOptions.
            default:
                InternalSentrySdk.OooO0O0((SentryOptions) this.OooO0oo);
                return;
        }
    }
}
