/*
 * Fetches user properties from the connected measurement service in one of two forms, picked by
 * which constructor built the task. The callback form (type 0) turns each returned property into a
 * Bundle entry and sends the bundle to the callback through the event logger. The bundle is left
 * empty when the service is absent or throws. The AtomicReference form (type 1) stores the
 * returned list in the reference and then notifies threads waiting on it. It stores an empty list
 * when not connected or after a remote exception. Both forms call releaseService only after a
 * fetch succeeds.
 */
package app.measurement;

import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzq;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class UserPropertiesTask implements Runnable {
    public final int taskType;
    public final SessionManager serviceHolder;
    public final String origin;
    public final String name;
    public final zzq appInfo;
    public final boolean includeInternal;
    /**
     * Holds a zzcf callback for type 0 or an AtomicReference for type 1, and run casts it to match
     * taskType.
     */
    public final Object callback;

    public UserPropertiesTask(SessionManager session, String origin, String name, zzq appInfo, boolean includeInternal, zzcf callback) {
        this.taskType = 0;
        this.serviceHolder = session;
        this.origin = origin;
        this.name = name;
        this.appInfo = appInfo;
        this.includeInternal = includeInternal;
        this.callback = callback;
    }

    public UserPropertiesTask(SessionManager session, AtomicReference reference, String origin, String name, zzq appInfo, boolean includeInternal) {
        this.taskType = 1;
        this.serviceHolder = session;
        this.callback = reference;
        this.origin = origin;
        this.name = name;
        this.appInfo = appInfo;
        this.includeInternal = includeInternal;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0: {
                zzq requestAppInfo = this.appInfo;
                String propertyName = this.name;
                String propertyOrigin = this.origin;
                zzcf resultCallback = (zzcf)this.callback;

                SessionManager serviceHolder = this.serviceHolder;
                MeasurementContext context = (MeasurementContext)serviceHolder.context;

                // Starting with an empty bundle means the finally block still delivers something
                // when the service is absent or throws.
                Bundle bundle = new Bundle();

                try
                {
                    MeasurementServiceApi measurementServiceApi = serviceHolder.service;
                    if (measurementServiceApi == null)
                    {
                        PrefixedLogger logger = context.logger;
                        MeasurementContext.checkInitialized(logger);




                        logger.verboseSink.logTwoArgs("Failed to get user properties; not connected to service", propertyOrigin, propertyName);
                        return;
                    }
                    // includeInternal is passed through unchanged to the service call.
                    List properties = measurementServiceApi.getUserProperties(propertyOrigin, propertyName, includeInternal, requestAppInfo);
                    Bundle result = new Bundle();
                    if (properties != null)
                    {
                        Iterator iterator = properties.iterator();
                        // Each property adds one entry keyed by OooO0oo. A string value wins over
                        // a long, and a long wins over a double. A property with none of the three
                        // is skipped, so one holding only the long 42 becomes putLong(key, 42). A
                        // later property with the same key replaces the earlier one.
                        while (iterator.hasNext())
                        {
                            zzli property = (zzli)iterator.next();
                            String stringValue = property.OooOO0O;
                            if (stringValue != null)
                            {
                                String stringKey = property.OooO0oo;
                                result.putString(stringKey, stringValue);
                            }
                            else
                            {
                                Long l = property.OooOO0;
                                if (l != null)
                                {
                                    String longKey = property.OooO0oo;
                                    result.putLong(longKey, l);
                                }
                                else
                                {
                                    Double d = property.OooOOO0;
                                    if (d != null)
                                    {
                                        String doubleKey = property.OooO0oo;
                                        result.putDouble(doubleKey, d);
                                    }
                                }
                            }
                        }
                    }
                    // Assigned only after the whole loop, so an exception thrown by
                    // getUserProperties leaves the empty bundle in place for the finally block.
                    bundle = result;
                    // Only the success path releases the service; the not-connected and exception
                    // paths skip it.
                    serviceHolder.releaseService();
                    return;
                }
                catch (RemoteException e)
                {
                    PrefixedLogger errorLogger = ((MeasurementContext)serviceHolder.context).logger;
                    MeasurementContext.checkInitialized(errorLogger);




                    errorLogger.verboseSink.logTwoArgs("Failed to get user properties; remote exception", propertyOrigin, e);
                    return;
                } finally {
                    // Runs on every return from this branch, so the callback receives the filled
                    // bundle or the empty one.
                    EventLogger eventLogger = context.eventLogger;
                    MeasurementContext.checkNotNull(eventLogger);

                    eventLogger.sendBundle(resultCallback, bundle);
                }

            }
            case 1: {
                // Holding the reference's monitor makes the notify in finally legal. A thread
                // waiting on the same reference wakes only after a value has been stored.
                synchronized ((AtomicReference)this.callback) {
                    try {
                        SessionManager legacyHolder = serviceHolder;
                        MeasurementServiceApi legacyService = legacyHolder.service;
                        if (legacyService == null) {
                            PrefixedLogger logger = ((MeasurementContext)serviceHolder.context).logger;
                            MeasurementContext.checkInitialized(logger);
                            String appId = null;
                            String propertyName = name;
                            String propertyOrigin = origin;
                            logger.verboseSink.logThreeArgs("(legacy) Failed to get user properties; not connected to service", appId, propertyOrigin, propertyName);
                            ((AtomicReference)this.callback).set(Collections.emptyList());
                        } else {
                            String appId = null;
                            if (TextUtils.isEmpty(appId)) {
                                // The service's list is stored unconverted, unlike the Bundle
                                // built by type 0.
                                zzq requestAppInfo = appInfo;
                                String propertyName = name;
                                boolean internal = includeInternal;
                                String propertyOrigin = origin;
                                ((AtomicReference)this.callback).set(legacyService.getUserProperties(propertyOrigin, propertyName, internal, requestAppInfo));
                            } else {
                                ((AtomicReference)this.callback).set(legacyService.getUserPropertiesLegacy(appId, origin, name, includeInternal));
                            }
                            serviceHolder.releaseService();
                        }
                    } catch (RemoteException e) {
                        // A remote exception stores an empty list, just like the not-connected
                        // path, and the finally block still notifies waiters.
                        PrefixedLogger errorLogger = ((MeasurementContext)serviceHolder.context).logger;
                        MeasurementContext.checkInitialized(errorLogger);
                        errorLogger.verboseSink.logThreeArgs("(legacy) Failed to get user properties; remote exception", null, origin, e);
                        ((AtomicReference)this.callback).set(Collections.emptyList());
                    } finally {
                        ((AtomicReference)this.callback).notify();
                    }
                }
            }
        }
    }
}
