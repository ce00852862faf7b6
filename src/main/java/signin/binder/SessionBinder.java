/*
 * Exposes a MeasurementService by forwarding every call to a wrapped instance. Each method passes
 * its arguments on unchanged and returns the delegate's result directly. Behaviour, threading and
 * failures therefore all come from the wrapped service, and the class adds no state or checks of
 * its own.
 */
package signin.binder;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

import app.measurement.MeasurementService;

public final class SessionBinder extends SessionBinderBase {
    /**
     * Set once in the constructor; a null value makes every later call throw NullPointerException.
     */
    public final MeasurementService session;

    public SessionBinder(MeasurementService measurementService) {
        // The service is stored as given, with no check, so the null case above applies.
        this.session = measurementService;
    }

    @Override // app.measurement.MeasurementService
    public final void logEvent(String str, String str2, Bundle bundle) {
        session.logEvent(str, str2, bundle);
    }

    @Override // app.measurement.MeasurementService
    public final List getUserProperties(String str, String str2) {
        return session.getUserProperties(str, str2);
    }

    @Override // app.measurement.MeasurementService
    public final Map getUserPropertiesMap(String str, String str2, boolean z) {
        // The boolean flag is forwarded as given, and whatever map the delegate returns, including
        // null, is returned as is.
        return session.getUserPropertiesMap(str, str2, z);
    }

    @Override // app.measurement.MeasurementService
    public final void setConditionalUserProperty(Bundle bundle) {
        session.setConditionalUserProperty(bundle);
    }

    @Override // app.measurement.MeasurementService
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        session.clearConditionalUserProperty(str, str2, bundle);
    }

    @Override // app.measurement.MeasurementService
    public final int getMaxUserProperties(String str) {
        // Returns the delegate's int unchanged, with no bound or default applied.
        return session.getMaxUserProperties(str);
    }

    @Override // app.measurement.MeasurementService
    public final long getCurrentTime() {
        // Nothing is cached: each call asks the delegate again.
        return session.getCurrentTime();
    }

    @Override // app.measurement.MeasurementService
    public final String getAppInstanceId() {
        return session.getAppInstanceId();
    }

    @Override // app.measurement.MeasurementService
    public final String getGmpAppId() {
        return session.getGmpAppId();
    }

    @Override // app.measurement.MeasurementService
    public final String getCurrentScreenName() {
        return session.getCurrentScreenName();
    }

    @Override // app.measurement.MeasurementService
    public final String getCurrentScreenClass() {
        return session.getCurrentScreenClass();
    }

    @Override // app.measurement.MeasurementService
    public final void setUserId(String str) {
        session.setUserId(str);
    }

    @Override // app.measurement.MeasurementService
    public final void setDataCollectionEnabled(String str) {
        // The String is forwarded without any conversion.
        session.setDataCollectionEnabled(str);
    }
}
