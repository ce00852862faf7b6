/*
 * Holds two shared lists created at class load. interceptors starts with one HiBoardPage and
 * pending starts empty; ArrayList does no locking of its own.
 */
package app.plugin;

import java.util.ArrayList;

import app.watcher.ui.HiBoardPage;

public abstract class InterceptorRegistry {
    public static final ArrayList interceptors;
    public static final ArrayList pending;

    static {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new HiBoardPage());
        interceptors = arrayList;
        pending = new ArrayList();
    }
}
