/*
 * Three lazily built values, each taken from a ServiceFactory initializer, plus a global switch.
 */
package app.http.interceptor;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ConfigKeys {
    public final static ConfigKeys INSTANCE = new ConfigKeys();

    /**
     * Each initializer runs only on the first read of its Lazy.
     */
    public final static Lazy primaryKey = LazyKt.lazy(ServiceFactory.Companion.getCAPTURE_INTERCEPTOR_ALT());
    public final static Lazy secondaryKey = LazyKt.lazy(ServiceFactory.Companion.getNETWORK_PAGE());

    public final static Lazy tertiaryKey = LazyKt.lazy(ServiceFactory.Companion.getCONFIG_MODULE());
    /**
     * Starts true and can be changed by any caller.
     */
    public static boolean enabled = true;
}
