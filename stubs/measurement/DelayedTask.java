// Stand-in for Firebase Analytics (measurement internals, not served): a pending timeout that can be
// called off before it runs.
package measurement;

public final class DelayedTask {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
