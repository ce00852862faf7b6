/*
 * Runs one of five static calls as a Callable and returns its result unchanged; the int given to
 * the constructor selects the call.
 */
package io.sentry;

import java.util.concurrent.Callable;

// Selects the call to run by the index passed at construction.
public final class OooO0o implements Callable {
    public final int OooO0oO;

    public OooO0o(int i) {
        this.OooO0oO = i;
    }

    @Override
    public final Object call() {
        switch (this.OooO0oO) {
            case 0:
                return HostnameCache.OooO00o();
            case 1:
                return NoOpSentryExecutorService.OooO0O0();
            case 2:
                return NoOpSentryExecutorService.OooO0OO();
            case 3:
                return NoOpSentryExecutorService.OooO00o();
            // Every index other than 0 to 3, such as 4 or -1, lands here.
            default:
                return ProfilingTraceData.OooO00o();
        }
    }
}
