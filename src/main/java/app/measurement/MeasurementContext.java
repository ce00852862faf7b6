// Written from its callers: Firebase Analytics' measurement internals (not served): the measurement runtime
// its components share (the app context and app id, preferences, logger, worker threads, package
// facts, event helper), with the presence/initialization checks the decompiled callers run before
// using a component (under the several names they give them). Nothing uploads anything here.
package app.measurement;

import android.content.Context;

public final class MeasurementContext {
    public final Context appContext;
    public String appId;
    /** Components created for this runtime / components that finished initialization. */
    public int componentCount;
    public int initCount;
    public AppPreferences appPreferences;
    public PrefixedLogger logger;
    public WorkerThreads workerThreads;
    /** The same worker threads, under the name some callers read. */
    public WorkerThreads workers;
    public AppPackageHolder packageHolder;
    public EventHelper eventHelper;
    /** The component whose runtime the logger consults when no app id is set. */
    public AnalyticsComponent services;

    public MeasurementContext(Context appContext) {
        this.appContext = appContext;
    }

    /** A component reports that it finished initialization. */
    public void onComponentInitialized() {
        this.initCount++;
    }

    /**
     * A component must exist, and a component with an initialization step must have run it.
     */
    public static void requireInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        if (component instanceof InitializableComponent2 && !((InitializableComponent2) component).initialized) {
            throw new IllegalStateException("Component not initialized: ".concat(String.valueOf(component.getClass())));
        }
    }

    /** The same check for the logger. */
    public static void checkLogger(PrefixedLogger logger) {
        requireInitialized(logger);
    }

    /** The same check for the logger the process lookup reports through. */
    public static void reportSetupError(PrefixedLogger logger) {
        requireInitialized(logger);
    }

    /** The same check under the name the activity lifecycle and screen tasks call. */
    public static void checkInitialized(Object component) {
        requireInitialized(component);
    }

    /** The same check under the names the app-instance-id lookup (DragStartHandler) calls. */
    public static void checkNotNull(Object component) {
        requireInitialized(component);
    }

    public static void checkNotNullHolder(Object component) {
        requireInitialized(component);
    }

    public static void checkNotNullComponent(Object component) {
        requireInitialized(component);
    }
}
