package app.measurement;

// The measurement components' base (app.measurement.AnalyticsComponent, beside this class).

public abstract class InitializableComponent2 extends AnalyticsComponent {
    public boolean initialized;

    public InitializableComponent2(MeasurementContext measurementContext) {
        super(measurementContext);
        ((MeasurementContext) this.measurementContext).componentCount++;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Returns true when the subclass completed initialization on its own and no further bookkeeping is needed. */
    public abstract boolean shouldSkipInit();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // When the subclass reports true, the initialized flag stays false and the context is
        // never notified, so checkInitialized keeps throwing.
        if (shouldSkipInit()) {
            return;
        }
        ((MeasurementContext) this.measurementContext).onComponentInitialized();
        this.initialized = true;
    }
}
