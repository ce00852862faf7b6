package app.socket;

import kotlin.LazyKt;
import app.runtime.SettingsStore;

public abstract class SocketConfig {
    /**
     * LazyKt.lazy runs OkHttpClientFactory.instance on first access, not when the class loads.
     */
    public static final SettingsStore DEFAULT_OPTIONS = LazyKt.lazy(OkHttpClientFactory.instance);
}
