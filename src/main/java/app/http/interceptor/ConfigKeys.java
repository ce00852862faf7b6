package app.http.interceptor;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfigKeys {
    public final static ConfigKeys INSTANCE = new ConfigKeys();

    /**
     * All three stores are wrapped through LazyKt.lazy from ServiceFactory constants.
     */
    public final static Lazy primaryKey = LazyKt.lazy(ServiceFactory.CAPTURE_INTERCEPTOR_ALT);
    public final static Lazy secondaryKey = LazyKt.lazy(ServiceFactory.NETWORK_PAGE);

    public final static Lazy tertiaryKey = LazyKt.lazy(ServiceFactory.CONFIG_MODULE);
    /**
     * Public and mutable, starting true in every process.
     */
    public static boolean enabled = true;
}
