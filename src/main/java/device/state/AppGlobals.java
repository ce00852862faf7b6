package device.state;

import android.app.Application;

import app.island.LyricSupplier;
import app.sentry.AppContextHolder;

import lang.Direction;
import lang.SettingsStore;

import kotlinx.coroutines.Job;

import coroutines.CoroutineLauncher;

/**
 * Process-wide singletons built once when the class is first loaded.
 */
public abstract class AppGlobals {
    public static final Job scope;
    public static final Application context;
    public static final SettingsStore widgetStateFlow;
    public static final SettingsStore statusFlow;
    public static final SettingsStore widgetStoreFlow;
    public static final SettingsStore refreshFlow;
    public static final SettingsStore errorFlow;
    public static final SettingsStore settingsFlow;
    public static final SettingsStore eventFlow;

    static {
        // The scope is created first; the stores below are all created after it in the same static
        // initializer.
        scope = CoroutineLauncher.createScope();
        AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
        // Reads the application context at class load, so AppContextHolder must already hold it
        // before AppGlobals is first touched.
        context = appContextHolder.getContext();
        // Each store gets its own LyricSupplier whose integer selects the supplier variant; the
        // values 16 to 22 must stay distinct.
        widgetStateFlow = Direction.createStore(new LyricSupplier(16));
        statusFlow = Direction.createStore(new LyricSupplier(17));
        widgetStoreFlow = Direction.createStore(new LyricSupplier(18));
        refreshFlow = Direction.createStore(new LyricSupplier(19));
        errorFlow = Direction.createStore(new LyricSupplier(20));
        settingsFlow = Direction.createStore(new LyricSupplier(21));
        eventFlow = Direction.createStore(new LyricSupplier(22));
    }

    /**
     * Casts the store value, so it must hold a StartCoroutine or this throws ClassCastException.
     */
    public static StartCoroutine getWidgetStore() {
        return (StartCoroutine) widgetStoreFlow.getValue();
    }
}
