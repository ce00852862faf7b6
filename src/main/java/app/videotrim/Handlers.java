/*
 * Process-wide main-thread handler and shared counter registry, also used as a lock.
 */
package app.videotrim;

import android.os.Looper;

import java.util.HashMap;

public abstract class Handlers {
    public static final CallbackHandler mainHandler = new CallbackHandler(Looper.getMainLooper());
    public static final HashMap registry = new HashMap();
}
