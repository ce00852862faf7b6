/*
 * Holds a static main-looper Handler and a shared HashMap. Loading the class also builds a map,
 * reads the processor count and cancels a new Timer, keeping none of them.
 */
package app.viewability;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

public abstract class SharedRuntime {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public static final HashMap registry = new HashMap();

    static {
        new ConcurrentHashMap();
        Runtime.getRuntime().availableProcessors();
        new Timer().cancel();
    }
}
