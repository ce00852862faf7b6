// Stand-in for Firebase Analytics (measurement internals, not served): the app going to the
// background at a clock time and an elapsed-realtime reading; RunnableTask kind 18 records it on the
// session tracker that the holder yields.
package measurement;

import kotlin.Lazy;

public final class BackgroundTransition {
    public final Lazy<?> holder;
    public final long timestamp;
    public final long elapsedRealtime;

    public BackgroundTransition(Lazy<?> holder, long timestamp, long elapsedRealtime) {
        this.holder = holder;
        this.timestamp = timestamp;
        this.elapsedRealtime = elapsedRealtime;
    }
}
