/*
 * An initializable screen component with no behaviour of its own beyond reporting that
 * initialization is never skipped.
 */
package app.measurement;

public final class NoopScreenManager extends InitializableComponent2 {
    @Override
    public final boolean shouldSkipInit() {
        return false;
    }

    public NoopScreenManager(MeasurementContext measurementContext) {
        super(measurementContext);
    }
}
