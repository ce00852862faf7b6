/*
 * Makes refreshSession for these components check that the context's scheduler is initialized and
 * that the caller runs on its worker thread.
 */
package app.measurement;

import analytics.AnalyticsComponent;

public abstract class SessionComponent extends AnalyticsComponent {

    public SessionComponent(MeasurementContext MeasurementContext) {
        super(MeasurementContext);
    }

    @Override
    public final void refreshSession() {
        Scheduler scheduler = ((MeasurementContext) context).scheduler;
        MeasurementContext.requireInitialized(scheduler);
        scheduler.assertWorkerThread();
    }
}
