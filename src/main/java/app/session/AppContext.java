/*
 * Process-wide holder for a Context that the ad sessions read, so it must be assigned before any
 * session starts.
 */
package app.session;

import android.content.Context;

/**
 * 用于传递app上下文
 */
public final class AppContext {
    public static final AppContext INSTANCE = new AppContext();
    public Context context;

    public AppContext() {
    }
}
