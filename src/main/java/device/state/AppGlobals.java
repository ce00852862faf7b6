/*
 * Holds application-wide singletons created when the class first loads: a coroutine scope, the
 * application context from AppContextHolder, and seven lazy values. Each lazy value runs its
 * LyricSupplier, built with a distinct code from 16 to 22, only on its first getValue and then
 * caches the result.
 */
package device.state;

import android.app.Application;

import app.island.LyricSupplier;
import app.sentry.AppContextHolder;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlinx.coroutines.CoroutineScope;

import coroutines.CoroutineLauncher;

public abstract class AppGlobals {
    public static final CoroutineScope scope;
    public static final Application context;
    public static final Lazy widgetStateFlow;
    public static final Lazy statusFlow;
    public static final Lazy widgetStoreFlow;
    public static final Lazy refreshFlow;
    public static final Lazy errorFlow;
    public static final Lazy settingsFlow;
    public static final Lazy eventFlow;

    static {
        scope = CoroutineLauncher.createScope();
        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        // Captured once at class load; later changes in the holder are not seen here.
        context = appContextHolder.getContext();
        widgetStateFlow = LazyKt.lazy(new LyricSupplier(16));
        statusFlow = LazyKt.lazy(new LyricSupplier(17));
        widgetStoreFlow = LazyKt.lazy(new LyricSupplier(18));
        refreshFlow = LazyKt.lazy(new LyricSupplier(19));
        errorFlow = LazyKt.lazy(new LyricSupplier(20));
        settingsFlow = LazyKt.lazy(new LyricSupplier(21));
        eventFlow = LazyKt.lazy(new LyricSupplier(22));
    }

    /**
     * Casts the store value, so it must hold a DateChangeMonitor or this throws ClassCastException.
     */
    public static DateChangeMonitor getWidgetStore() {
        return (DateChangeMonitor) widgetStoreFlow.getValue();
    }
}
