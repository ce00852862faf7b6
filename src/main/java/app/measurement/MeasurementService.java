/*
 * Declares the operations a measurement backend offers its callers. These cover reading the
 * current time, ids and screen name and class; setting the user id and data collection; logging
 * events with a Bundle of parameters; and reading, setting and clearing user properties, some of
 * them keyed by origin.
 */
package app.measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface MeasurementService
{
    public abstract long getCurrentTime();

    public abstract String getAppInstanceId();

    public abstract String getCurrentScreenName();

    public abstract String getCurrentScreenClass();

    public abstract void setUserId(String userId);

    public abstract String getGmpAppId();

    public abstract int getMaxUserProperties(String origin);

    public abstract void setDataCollectionEnabled(String value);

    public abstract void logEvent(String origin, String name, Bundle params);

    public abstract Map getUserPropertiesMap(String origin, String name, boolean includeInternal);

    public abstract List getUserProperties(String origin, String name);

    public abstract void setConditionalUserProperty(Bundle properties);

    public abstract void clearConditionalUserProperty(String origin, String name, Bundle params);
}
