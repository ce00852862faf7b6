/*
 * Pairs a name with the elapsed-realtime reading taken at construction. The holder's clock is
 * fetched and cast but never read.
 */
package app.measurement;

import android.os.SystemClock;

import clock.Clock;

public final class NamedTimestamp {
    public final String name;
    public final long startTime;

    public NamedTimestamp(ContextHolder contextHolder, String str) {
        this.name = str;
        ((Clock) contextHolder.getClock()).getClass();
        this.startTime = SystemClock.elapsedRealtime();
    }
}
