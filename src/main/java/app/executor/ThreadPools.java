/*
 * Builds one fixed thread pool at class load, with one thread for each processor reported at that
 * moment; on 8 processors it keeps 8 threads.
 */
package app.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final int processorCount;
    public static final ExecutorService executor;

    static {
        processorCount = Runtime.getRuntime().availableProcessors();
        executor = Executors.newFixedThreadPool(processorCount);
    }
}
