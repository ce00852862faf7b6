/*
 * Shared threading helpers: a Handler on the main looper and a fixed pool of three worker threads,
 * both created once when the class loads.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

abstract public class ThreadUtils {
    static final public Handler mainHandler;
    static final public ExecutorService executor;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        executor = Executors.newFixedThreadPool(3);
    }

    static public void runOnUiThread(Runnable object) {
        // On the main thread the runnable runs inline; from any other thread it is posted and runs
        // later on the main thread.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            object.run();
        } else {
            mainHandler.post(object);
        }
    }

}
