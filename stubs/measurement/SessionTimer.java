// Stand-in for Firebase Analytics (measurement internals, not served): the session's engagement
// timer. Time since the last recording is added to the engagement total; less than a second counts
// only when forced.
package measurement;

public final class SessionTimer {
    /** The pending timeout that records engagement on its own; cancelled when the app leaves. */
    public Object delayedTask = new DelayedTask();
    public long engagementMillis;
    private long lastElapsed;

    public SessionTimer(long elapsedRealtime) {
        this.lastElapsed = elapsedRealtime;
    }

    /** Returns whether the time since the last recording was counted. */
    public boolean recordEngagement(long elapsedRealtime, boolean sent, boolean force) {
        long duration = elapsedRealtime - lastElapsed;
        if (!force && duration < 1000L) {
            return false;
        }
        engagementMillis += duration;
        lastElapsed = elapsedRealtime;
        return true;
    }
}
