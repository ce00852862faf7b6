package app.http.gson;

import lazyinit.SettingsStore;
import kotlin.LazyKt;

public abstract class LogHolder {
    /**
     * Wraps GsonFactory.INSTANCE through LazyKt.lazy; one instance shared by all users.
     */
    public final static SettingsStore store$delegate = LazyKt.lazy(GsonFactory.INSTANCE);
}
