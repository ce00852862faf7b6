/*
 * Holds DEFAULT_OPTIONS, whose value is taken from OkHttpClientFactory.instance on first access
 * and then kept.
 */
package app.socket;

import kotlin.LazyKt;
import kotlin.Lazy;

public abstract class SocketConfig {
    public static final Lazy DEFAULT_OPTIONS = LazyKt.lazy(OkHttpClientFactory.instance);
}
