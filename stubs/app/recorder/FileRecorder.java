// Stand-in for RxJava's SchedulerPoolFactory pool registry (an internal, not public API, merged into
// the app by R8): the scheduled thread pools whose cancelled tasks a periodic purge drops
// (DnsCacheCheck's default case); a pool that has been shut down is taken out there.
package app.recorder;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class FileRecorder {
    public static final ConcurrentHashMap<ScheduledThreadPoolExecutor, Object> flexibleBufferPools =
            new ConcurrentHashMap<>();

    private FileRecorder() {
    }
}
