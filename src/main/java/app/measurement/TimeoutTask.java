/*
 * Applies a millisecond duration in one of two ways, picked by kind. Kind 0 stores it as the
 * session timeout in the persisted state and logs it through the debug sink. Any other kind calls
 * resetData with it and true, then asks the service client to fill a fresh AtomicReference that
 * this task does not keep.
 */
package app.measurement;

import component.AnalyticsComponent;

import java.util.concurrent.atomic.AtomicReference;

import prefs.LongPreference;

public final class TimeoutTask implements Runnable
{
    public final int kind;
    public final EventLogger owner;
    public final long timeoutMillis;

    public TimeoutTask(EventLogger owner, long timeoutMillis, int kind)
    {
        this.kind = kind;
        this.owner = owner;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
        default:
            owner.resetData(timeoutMillis, true);
            ((MeasurementContext)owner.context).serviceClient().requestInto(new AtomicReference());
            return;

        case 0: // '\0'
            AnalyticsComponent base = owner;
            PersistedState state = ((MeasurementContext)base.context).persistedState;
            // Readiness is checked before the preference is touched, and the log gets the same
            // check below.
            MeasurementContext.ensureStateReady(state);
            LongPreference sessionTimeout = state.sessionTimeout;
            long timeout = timeoutMillis;
            sessionTimeout.set(timeout);
            DiagnosticLog log = ((MeasurementContext)base.context).diagnosticLog;
            MeasurementContext.ensureLogReady(log);
            log.debugSink.log(timeout, "Session timeout duration set");
            return;
        }
    }

}
