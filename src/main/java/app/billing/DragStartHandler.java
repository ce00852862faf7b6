/*
 * Wraps one deferred action in a Runnable. The constructors store a kind number and up to three
 * untyped arguments, and run() switches on the kind and casts the arguments to the types that
 * branch expects. The branches cover completing a billing request with an error, registering and
 * removing activity listeners, replaying lifecycle callbacks, saving or sending default event
 * parameters, fetching the app instance id, logging events and properties, an HTTP fetch and a
 * file load that reports through a Handler. The HTTP branch hands its outcome to notifyResult,
 * which posts it to the worker thread. All fields are final, so the only shared state is whatever
 * the arguments reference.
 */
package app.billing;

import app.component.AnalyticsComponent;

import android.app.Activity;
import android.app.Service;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzaa;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzcf;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.internal.measurement.zzfe;
import com.google.android.gms.internal.measurement.zzfr;
import com.google.android.gms.internal.measurement.zzfs;
import com.google.android.gms.internal.measurement.zzfv;
import com.google.android.gms.internal.measurement.zzfw;
import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzau;
import com.google.android.gms.measurement.internal.zzaw;
import com.google.android.gms.measurement.internal.zzli;
import com.google.android.gms.measurement.internal.zzq;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.actions.ActionEvent;

import app.core.MultiRoleHandler;

import app.data.EntityInsertionAdapter2;

import app.files.FileLoader;
import app.files.FileRequest;

import app.lifecycle.ActivityListener;
import app.lifecycle.ActivityListenerRef;
import app.lifecycle.ActivityRegistry;

import app.measurement.AppPreferences;
import app.measurement.CarTabAdapter;
import app.measurement.ConsentType;
import app.measurement.ContextHolder;
import app.measurement.CoroutineImpl;
import app.measurement.EventHelper;
import app.measurement.EventLogger;
import app.measurement.EventStore;
import app.measurement.FeatureConfigStore;
import app.measurement.JobHandler;
import app.measurement.MeasurementContext;
import app.measurement.MeasurementServiceApi;
import app.measurement.MeasurementServiceHolder;
import app.measurement.NetworkCallback;
import app.measurement.NoopScreenManager;
import app.measurement.PrefixedLogger;
import app.measurement.ServiceWrapper;
import app.measurement.Strings;
import app.measurement.WorkerThreads;

import app.misc.CallbackHandler;

import app.scheduling.BluetoothHeadsetContentKt;

import app.tasks.ExploreTabFragment;

/**
 * Runnable that performs one of several deferred actions, selected by {@code kind}.
 */
public final class DragStartHandler implements Runnable {

    /**
     * Selects the branch that run() takes. The constructors fix kind 2 and kind 13; other kinds
     * come from the caller, and any value without its own case falls to the file-loading default
     * branch.
     */
    public final int kind;
    /**
     * The type of this argument depends on kind: an ActivityRegistry for kinds 3 and 4, a
     * MeasurementServiceHolder for kinds 14 to 16, and a FileLoader for the default branch. A
     * wrong type for the kind fails with ClassCastException inside run().
     */
    public final Object second;
    /**
     * The type also depends on kind: the Activity for kinds 3 and 4, the URL for kind 13, the
     * AtomicReference that receives the id for kind 14 and the Context for the default branch.
     */
    public final Object target;
    /**
     * The type also depends on kind: the listener for kinds 3 and 4, the zzq value for kinds 9, 12
     * and 14, the NoopScreenManager that notifyResult reads for kind 13 and the FileRequest for
     * the default branch.
     */
    public final Object third;

    /**
     * Stores obj in second, obj2 in target and obj3 in third. The boolean is not kept.
     */
    public DragStartHandler(int i, Object obj, Object obj2, Object obj3, boolean z) {
        this.kind = i;
        this.second = obj;
        this.target = obj2;
        this.third = obj3;
    }

    /**
     * The network branch calls this with its outcome. It reaches the worker threads through the
     * NoopScreenManager in third, so it needs an instance built for kind 13. The response code is
     * 0 when the connection failed before a response arrived, and body is null on any failure.
     */
    public void notifyResult(int responseCode, IOException error, byte[] body, Map headers) {
        WorkerThreads workerThreads = ((MeasurementContext) ((NoopScreenManager) this.third).measurementContext).workerThreads;
        MeasurementContext.checkNotNullHolder(workerThreads);
        // Hands the network result over to the worker thread.
        workerThreads.postToWorker(new CoroutineImpl(this, responseCode, error, body, headers));
    }

    /**
     * Fixes kind 2, whose branch passes the user holder and the handler to processRequest.
     */
    public DragStartHandler(CoroutineUtils coroutineUtils, PyramidUserHolder userHolder, MultiRoleHandler handler) {
        this.kind = 2;
        this.target = coroutineUtils;
        this.second = userHolder;
        this.third = handler;
    }

    /**
     * Kind 15 runs this. It reads the id only when analytics-storage consent is granted. On denial
     * it clears the cached id in both the event logger and the preferences sink, so no earlier id
     * survives. The finally block always reports str to the callback: the callback gets null on
     * denial, with no service connection, on a RemoteException or on a null reply, and gets the id
     * otherwise.
     */
    private final void fetchAppInstanceId() {
        zzq appInfo = (zzq) this.target;
        zzcf callback = (zzcf) this.third;
        MeasurementServiceHolder measurementServiceHolder = (MeasurementServiceHolder) this.second;
        MeasurementContext measurementContext = (MeasurementContext) measurementServiceHolder.measurementContext;
        String str = null;
        try {
            AppPreferences appPreferences = measurementContext.appPreferences;
            MeasurementContext.checkNotNull(appPreferences);
            if (!appPreferences.getConsents().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                PrefixedLogger prefixedLogger2 = measurementContext.logger;
                MeasurementContext.checkNotNullHolder(prefixedLogger2);
                prefixedLogger2.infoSink.log("Analytics storage consent denied; will not get app instance id");
                EventLogger eventLogger2 = measurementContext.eventLogger;
                MeasurementContext.checkNotNullComponent(eventLogger2);
                eventLogger2.appInstanceIdRef.set(null);
                AppPreferences appPreferences3 = measurementContext.appPreferences;
                MeasurementContext.checkNotNull(appPreferences3);
                appPreferences3.eventSink.setAppInstanceId(null);
            } else {
                MeasurementServiceApi measurementServiceApi = measurementServiceHolder.serviceApi;
                // With no service connection, only an error is logged. The cached ids keep their
                // values and the holder is not marked complete.
                if (measurementServiceApi == null) {
                    PrefixedLogger prefixedLogger = measurementContext.logger;
                    MeasurementContext.checkNotNullHolder(prefixedLogger);
                    prefixedLogger.errorSink.log("Failed to get app instance id");
                } else {
                    // A null reply leaves the cached ids untouched, but the holder is still marked
                    // complete below.
                    str = measurementServiceApi.getAppInstanceId(appInfo);
                    if (str != null) {
                        EventLogger eventLogger = measurementContext.eventLogger;
                        MeasurementContext.checkNotNullComponent(eventLogger);
                        eventLogger.appInstanceIdRef.set(str);
                        AppPreferences appPreferences2 = measurementContext.appPreferences;
                        MeasurementContext.checkNotNull(appPreferences2);
                        appPreferences2.eventSink.setAppInstanceId(str);
                    }
                    measurementServiceHolder.markComplete();
                }
            }
        } catch (RemoteException e) {
            PrefixedLogger prefixedLogger3 = measurementContext.logger;
            MeasurementContext.checkNotNullHolder(prefixedLogger3);
            prefixedLogger3.errorSink.logWithCause(e, "Failed to get app instance id");
        } finally {
            EventHelper eventHelper = measurementContext.eventHelper;
            MeasurementContext.checkNotNull(eventHelper);
            eventHelper.onAppInstanceIdFetched(str, callback);
        }
    }

    /**
     * Each case casts second, target and third to the types it needs, so the constructor arguments
     * must match the kind.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            // Reports the fixed ERROR_RESULT. It is first recorded with the codes 24 and 4, then
            // the deferred for the holder's user id is completed with the same result.
            case 0: {
                BillingResponseCode result = BillingResults.ERROR_RESULT;
                ((AvatarClickAction) this.target).recordCode(24, 4, result);
                ((MultiRoleHandler) this.third).completeDeferred(result, ((PyramidUserHolder) this.second).userId);
                return;
            }
            // Kinds 1 and 2 delegate to CoroutineUtils. Kind 1 casts second to the app.dispatch2
            // MultiRoleHandler, which is a different type from the app.core one in third.
            case 1:
                ((CoroutineUtils) this.target).handleRegistration((MultiRoleHandler) this.third, (app.dispatch2.MultiRoleHandler) this.second);
                return;
            case 2:
                ((CoroutineUtils) this.target).processRequest((PyramidUserHolder) this.second, (MultiRoleHandler) this.third);
                return;
            // Registers a listener for an activity at most once. A CopyOnWriteArrayList lets other
            // threads iterate the list while it is being changed. The list is installed with
            // putIfAbsent, so two threads registering the first listener for the same activity at
            // once end up sharing one list.
            case 3: {
                ActivityRegistry activityRegistry = (ActivityRegistry) this.second;
                Activity activity = (Activity) this.target;
                ActivityListener activityListener = (ActivityListener) this.third;
                ConcurrentHashMap concurrentHashMap = activityRegistry.listenersByActivity;
                List listenerList = (List) concurrentHashMap.get(activity);
                if (listenerList == null) {
                    List newList = new CopyOnWriteArrayList();
                    listenerList = (List) concurrentHashMap.putIfAbsent(activity, newList);
                    if (listenerList == null) {
                        listenerList = newList;
                    }
                }
                if (listenerList.contains(activityListener)) {
                    return;
                }
                listenerList.add(activityListener);
                return;
            }
            // Removes the listener when the activity has a list. An activity with no list is a
            // no-op, and an emptied list stays in the map.
            case 4: {
                List list = (List) ((ActivityRegistry) this.second).listenersByActivity.get((Activity) this.target);
                if (list != null && !list.isEmpty()) {
                    list.remove((ActivityListenerRef) this.third);
                }
                return;
            }
            // Replays lifecycle calls up to the count in OooO0oo. Each step whose threshold is met
            // runs in order: a value of 3 calls onCreate, onStart and onResume; 5 also calls
            // onStop and onDestroy; 0 calls nothing. onCreate receives the sub-bundle stored under
            // the key in third, or null when OooO holds no bundle.
            case 5: {
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.target;
                com.google.android.gms.common.api.internal.o000O_2 lifecycleState = (com.google.android.gms.common.api.internal.o000O_2) this.second;
                if (lifecycleState.OooO0oo > 0) {
                    Bundle bundle = lifecycleState.OooO;
                    lifecycleCallback.onCreate(bundle != null ? bundle.getBundle((String) this.third) : null);
                }
                if (lifecycleState.OooO0oo >= 2) {
                    lifecycleCallback.onStart();
                }
                if (lifecycleState.OooO0oo >= 3) {
                    lifecycleCallback.onResume();
                }
                if (lifecycleState.OooO0oo >= 4) {
                    lifecycleCallback.onStop();
                }
                if (lifecycleState.OooO0oo >= 5) {
                    lifecycleCallback.onDestroy();
                }
                return;
            }
            // Performs the same replay as kind 5 for the other holder type, driven by OooO with
            // the bundle taken from OooOO0.
            case 6: {
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.target;
                com.google.android.gms.common.api.internal.o000OO00_2 lifecycleStateHolder = (com.google.android.gms.common.api.internal.o000OO00_2) this.second;
                if (lifecycleStateHolder.OooO > 0) {
                    Bundle bundle2 = lifecycleStateHolder.OooOO0;
                    lifecycleCallback.onCreate(bundle2 != null ? bundle2.getBundle((String) this.third) : null);
                }
                if (lifecycleStateHolder.OooO >= 2) {
                    lifecycleCallback.onStart();
                }
                if (lifecycleStateHolder.OooO >= 3) {
                    lifecycleCallback.onResume();
                }
                if (lifecycleStateHolder.OooO >= 4) {
                    lifecycleCallback.onStop();
                }
                if (lifecycleStateHolder.OooO >= 5) {
                    lifecycleCallback.onDestroy();
                }
                return;
            }
            // Sets both values under one lock, so they change as a pair for any code that
            // synchronizes on this same runnable. The lock is this instance, not the adapter.
            case 7:
                synchronized (this) {
                    EntityInsertionAdapter2.setFirstValue((EntityInsertionAdapter2) this.second, (String) this.target);
                    EntityInsertionAdapter2.setSecondValue((EntityInsertionAdapter2) this.second, (String) this.third);
                }
                return;
            // Stores default event parameters for the app id held in third. The caller's bundle is
            // copied, so the removals and rewrites below leave it unchanged. A null or empty
            // bundle becomes an empty one, and an empty parameter set is still stored.
            case 8: {
                ServiceWrapper serviceWrapper = (ServiceWrapper) this.target;
                String str = (String) this.third;
                Bundle bundle3 = (Bundle) this.second;
                CarTabAdapter carTabAdapter = serviceWrapper.contextHolder.carTabAdapter;
                ContextHolder.checkInitialized(carTabAdapter);
                carTabAdapter.ensureInitialized();
                carTabAdapter.shouldSkipInit();
                MeasurementContext measurementContext = (MeasurementContext) carTabAdapter.measurementContext;
                Preconditions.checkNotEmpty(str);
                Preconditions.checkNotEmpty("dep");
                TextUtils.isEmpty("");
                if (bundle3 == null || bundle3.isEmpty()) {
                    bundle3 = new Bundle();
                } else {
                    Bundle bundle4 = new Bundle(bundle3);
                    // Removing through the iterator lets entries be dropped while the key set is
                    // walked. A null name, or a value that normalizes to null, is dropped with a
                    // log line; every other value is written back in its normalized form.
                    Iterator<String> it = bundle4.keySet().iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        if (next == null) {
                            PrefixedLogger prefixedLogger = measurementContext.logger;
                            MeasurementContext.checkNotNullHolder(prefixedLogger);
                            prefixedLogger.errorSink.log("Param name can't be null");
                            it.remove();
                        } else {
                            EventHelper eventHelper = measurementContext.eventHelper;
                            MeasurementContext.checkNotNull(eventHelper);
                            Object normalizeValue = eventHelper.normalizeValue(bundle4.get(next), next);
                            if (normalizeValue == null) {
                                PrefixedLogger prefixedLogger2 = measurementContext.logger;
                                MeasurementContext.checkNotNullHolder(prefixedLogger2);
                                prefixedLogger2.warningSink.logWithCause(measurementContext.strings.formatName(next), "Param value can't be null");
                                it.remove();
                            } else {
                                EventHelper eventHelper2 = measurementContext.eventHelper;
                                MeasurementContext.checkNotNull(eventHelper2);
                                eventHelper2.putValue(bundle4, next, normalizeValue);
                            }
                        }
                    }
                    bundle3 = bundle4;
                }
                // Each remaining key becomes one builder entry whose value is set by
                // eventStore.putParam. checkNotNull holds because the loop above removed every
                // null value.
                zzau params = new zzau(bundle3);
                BaseBundle baseBundle = params.OooO0oO;
                EventStore eventStore = carTabAdapter.contextHolder.eventStore;
                ContextHolder.checkInitialized(eventStore);
                zzfr bundleBuilder = zzfs.zze();
                bundleBuilder.zzl(0L);
                for (String str2 : baseBundle.keySet()) {
                    zzfv paramBuilder = zzfw.zze();
                    paramBuilder.zzj(str2);
                    Object obj = baseBundle.get(str2);
                    Preconditions.checkNotNull(obj);
                    eventStore.putParam(paramBuilder, obj);
                    bundleBuilder.zze(paramBuilder);
                }
                // The built message is serialized, and its byte length goes into the verbose log
                // before the bytes are stored as the "parameters" blob next to "app_id".
                byte[] data = ((zzfs) bundleBuilder.zzaE()).zzbv();
                PrefixedLogger prefixedLogger3 = measurementContext.logger;
                MeasurementContext.checkNotNullHolder(prefixedLogger3);
                prefixedLogger3.verboseSink.logWithArgs("Saving default event parameters, appId, data size", measurementContext.strings.wrapMessage(str), Integer.valueOf(data.length));
                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", str);
                contentValues.put("parameters", data);
                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row that
                    // clashes with an existing one replaces it. A -1 return and an SQLiteException
                    // are both only logged, and the caller sees no failure.
                    if (carTabAdapter.getDatabase().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                        MeasurementContext.checkNotNullHolder(prefixedLogger3);
                        prefixedLogger3.errorSink.logWithCause(PrefixedLogger.wrapStatic(str), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException e) {
                    MeasurementContext.checkNotNullHolder(prefixedLogger3);
                    prefixedLogger3.errorSink.logWithArgs("Error storing default event parameters. appId", PrefixedLogger.wrapStatic(str), e);
                }
                return;
            }
            // Starts the context holder, then chooses between the two handlers by whether
            // OooOO0O() on the OooO member of the zzac value returns null.
            case 9: {
                zzq appInfo = (zzq) this.third;
                ContextHolder contextHolder = ((ServiceWrapper) this.second).contextHolder;
                contextHolder.ensureStarted();
                if (((zzac) this.target).OooO.OooOO0O() == null) {
                    contextHolder.handleEvent((zzac) this.target, appInfo);
                } else {
                    contextHolder.handleEventWithSession((zzac) this.target, appInfo);
                }
                return;
            }
            // Logs one event through the service wrapper. The event is first renamed when it
            // matches a filter, and may then pass through the per-app config runtime.
            case 10: {
                ServiceWrapper serviceWrapper5 = (ServiceWrapper) this.second;
                ContextHolder contextHolder5 = serviceWrapper5.contextHolder;
                zzaw event = (zzaw) this.target;
                // c stays at 65535 unless "_cis" equals one of the two referrer strings. For
                // example, a "_cmp" event whose "_cis" is "referrer API" sets c to 1 and is
                // rebuilt as "_cmpx" with the same other fields. A different "_cis" value, or an
                // empty parameter bundle, keeps the original name.
                char c = 65535;
                String str4 = event.OooO0oO;
                zzau params2 = event.OooO0oo;
                if ("_cmp".equals(str4) && params2 != null) {
                    BaseBundle baseBundle2 = params2.OooO0oO;
                    if (baseBundle2.size() != 0) {
                        String string = baseBundle2.getString("_cis");
                        if (!"referrer broadcast".equals(string)) {
                            if ("referrer API".equals(string)) {
                                c = 1;
                            }
                        } else {
                            c = 0;
                        }
                        if (c == 0 || c == 1) {
                            contextHolder5.getLogger().diagnostic.logWithCause(event.toString(), "Event has been filtered ");
                            event = new zzaw("_cmpx", event.OooO0oo, event.OooO, event.OooOO0);
                        }
                    }
                }
                String str5 = event.OooO0oO;
                zzq appInfo4 = (zzq) this.third;
                FeatureConfigStore featureConfigStore = contextHolder5.configStore;
                EventStore eventStore2 = contextHolder5.eventStore;
                ContextHolder.checkInitialized(featureConfigStore);
                String str6 = appInfo4.OooO0oO;
                // The runtime path runs only when the app id is non-empty, a config exists for it
                // and zza() on that config is non-zero. Otherwise the event is logged unchanged at
                // the end of the case.
                if (!TextUtils.isEmpty(str6)) {
                    zzfe eesConfig = (zzfe) featureConfigStore.configs.get(str6);
                    if (eesConfig != null && eesConfig.zza() != 0) {
                        contextHolder5.getLogger().verboseSink.logWithCause(str6, "EES config found for");
                        FeatureConfigStore featureConfigStore2 = contextHolder5.configStore;
                        ContextHolder.checkInitialized(featureConfigStore2);
                        zzc eesRuntime;
                        if (TextUtils.isEmpty(str6)) {
                            eesRuntime = null;
                        } else {
                            eesRuntime = (zzc) featureConfigStore2.handlers.get(str6);
                        }
                        // A config with no loaded runtime still logs the event unchanged.
                        if (eesRuntime == null) {
                            contextHolder5.getLogger().verboseSink.logWithCause(str6, "EES not loaded for");
                            serviceWrapper5.logEventNow(event, appInfo4);
                            return;
                        }
                        try {
                            ContextHolder.checkInitialized(eventStore2);
                            // The runtime receives the event under the name from Strings.normalize
                            // when that returns non-null, and otherwise under its own name. It
                            // also gets the event's OooOO0 field and the parameter map from the
                            // event store.
                            HashMap eventParams = eventStore2.getEventParams(event.OooO0oo.OooOO0O(), true);
                            String normalize = Strings.normalize(str5, Strings.DEFAULT_NAMESPACE, Strings.DEFAULT_SOURCE);
                            String eesEventName = normalize == null ? str5 : normalize;
                            // Outcomes: a false zze result or a thrown zzd logs the original
                            // event. A true zzg logs the converted event from zza().zzb() in place
                            // of the original; otherwise the original is logged. A true zzf also
                            // logs each event listed in zza().zzc(), so one call can log several
                            // events.
                            if (!eesRuntime.zze(new zzaa(eesEventName, event.OooOO0, eventParams))) {
                                contextHolder5.getLogger().verboseSink.logWithCause(str5, "EES was not applied to event");
                                serviceWrapper5.logEventNow(event, appInfo4);
                                return;
                            }
                            if (eesRuntime.zzg()) {
                                contextHolder5.getLogger().verboseSink.logWithCause(str5, "EES edited event");
                                ContextHolder.checkInitialized(eventStore2);
                                serviceWrapper5.logEventNow(eventStore2.convertEvent(eesRuntime.zza().zzb()), appInfo4);
                            } else {
                                serviceWrapper5.logEventNow(event, appInfo4);
                            }
                            if (eesRuntime.zzf()) {
                                for (zzaa createdEvent : (List<zzaa>) eesRuntime.zza().zzc()) {
                                    contextHolder5.getLogger().verboseSink.logWithCause(createdEvent.zzd(), "EES logging created event");
                                    ContextHolder.checkInitialized(eventStore2);
                                    serviceWrapper5.logEventNow(eventStore2.convertEvent(createdEvent), appInfo4);
                                }
                            }
                            return;
                        } catch (zzd unused) {
                            contextHolder5.getLogger().errorSink.logWithArgs("EES error. appId, eventName", appInfo4.OooO0oo, str5);
                            contextHolder5.getLogger().verboseSink.logWithCause(str5, "EES was not applied to event");
                            serviceWrapper5.logEventNow(event, appInfo4);
                            return;
                        }
                    }
                }
                serviceWrapper5.logEventNow(event, appInfo4);
                return;
            }
            // Starts the holder and logs the event for the string in third, skipping the renaming
            // and config runtime used by kind 10.
            case 11: {
                ContextHolder contextHolder2 = ((ServiceWrapper) this.second).contextHolder;
                contextHolder2.ensureStarted();
                contextHolder2.logEventNow((zzaw) this.target, (String) this.third);
                return;
            }
            // Follows the same pattern as kind 9 for a zzli value. The handler is chosen by
            // whether OooOO0O() returns null.
            case 12: {
                zzq appInfo3 = (zzq) this.third;
                ContextHolder contextHolder4 = ((ServiceWrapper) this.second).contextHolder;
                contextHolder4.ensureStarted();
                if (((zzli) this.target).OooOO0O() == null) {
                    contextHolder4.handleProperty((zzli) this.target, appInfo3);
                } else {
                    contextHolder4.handlePropertyWithSession((zzli) this.target, appInfo3);
                }
                return;
            }
            // Performs one blocking request with HttpURLConnection's default GET method. Every
            // path ends in a notifyResult call carrying the response code and the headers read so
            // far.
            case 13: {
                AnalyticsComponent networkHandler = (NoopScreenManager) this.third;
                MeasurementContext measurementContext2 = (MeasurementContext) networkHandler.measurementContext;
                WorkerThreads workerThreads = measurementContext2.workerThreads;
                MeasurementContext.checkNotNullHolder(workerThreads);
                workerThreads.enterNetwork();
                int responseCode = 0;
                Map<String, List<String>> headers = null;
                HttpURLConnection httpURLConnection = null;
                byte[] body;
                try {
                    URLConnection openConnection = ((URL) this.target).openConnection();
                    if (!(openConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    httpURLConnection = (HttpURLConnection) openConnection;
                    httpURLConnection.setDefaultUseCaches(false);
                    // The connect timeout is 60 s and the read timeout 61 s. Caches are off, and
                    // redirects are not followed, so a 3xx response is reported with its own code.
                    httpURLConnection.setConnectTimeout(60000);
                    httpURLConnection.setReadTimeout(61000);
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setDoInput(true);
                    // getResponseCode sends the request. For an error status, getInputStream
                    // throws an IOException, so such a response reaches notifyResult with its code
                    // and headers but with a null body.
                    responseCode = httpURLConnection.getResponseCode();
                    headers = httpURLConnection.getHeaderFields();
                    InputStream inputStream = null;
                    try {
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        inputStream = httpURLConnection.getInputStream();
                        // Reads in 1024-byte chunks until read returns -1. The inner catch closes
                        // the stream before rethrowing, so a failed read does not leave it open.
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = inputStream.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            byteArrayOutputStream.write(buffer, 0, read);
                        }
                        body = byteArrayOutputStream.toByteArray();
                    } catch (Throwable th) {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        throw th;
                    }
                    inputStream.close();
                } catch (IOException e2) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    notifyResult(responseCode, e2, null, headers);
                    return;
                } catch (Throwable th2) {
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    notifyResult(responseCode, null, null, headers);
                    throw th2;
                }
                httpURLConnection.disconnect();
                notifyResult(responseCode, null, body, headers);
                return;
            }
            // Blocking variant of fetchAppInstanceId. It applies the same consent and service
            // checks but writes the id into the AtomicReference while holding that reference's
            // monitor. With no service connection or on a RemoteException, the reference keeps its
            // previous value.
            case 14: {
                AtomicReference reference = (AtomicReference) this.target;
                synchronized (reference) {
                    try {
                        MeasurementContext measurementContext3 = (MeasurementContext) ((MeasurementServiceHolder) this.second).measurementContext;
                        AppPreferences appPreferences = measurementContext3.appPreferences;
                        MeasurementContext.checkNotNull(appPreferences);
                        if (appPreferences.getConsents().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                            MeasurementServiceHolder measurementServiceHolder = (MeasurementServiceHolder) this.second;
                            MeasurementServiceApi measurementServiceApi = measurementServiceHolder.serviceApi;
                            if (measurementServiceApi == null) {
                                PrefixedLogger prefixedLogger4 = ((MeasurementContext) measurementServiceHolder.measurementContext).logger;
                                MeasurementContext.checkNotNullHolder(prefixedLogger4);
                                prefixedLogger4.errorSink.log("Failed to get app instance id");
                            } else {
                                ((AtomicReference) this.target).set(measurementServiceApi.getAppInstanceId((zzq) this.third));
                                String str3 = (String) ((AtomicReference) this.target).get();
                                if (str3 != null) {
                                    MeasurementContext measurementContext4 = (MeasurementContext) ((MeasurementServiceHolder) this.second).measurementContext;
                                    EventLogger eventLogger = measurementContext4.eventLogger;
                                    MeasurementContext.checkNotNullComponent(eventLogger);
                                    eventLogger.appInstanceIdRef.set(str3);
                                    AppPreferences appPreferences2 = measurementContext4.appPreferences;
                                    MeasurementContext.checkNotNull(appPreferences2);
                                    appPreferences2.eventSink.setAppInstanceId(str3);
                                }
                                ((MeasurementServiceHolder) this.second).markComplete();
                            }
                        } else {
                            MeasurementContext measurementContext5 = (MeasurementContext) ((MeasurementServiceHolder) this.second).measurementContext;
                            PrefixedLogger prefixedLogger22 = measurementContext5.logger;
                            MeasurementContext.checkNotNullHolder(prefixedLogger22);
                            prefixedLogger22.infoSink.log("Analytics storage consent denied; will not get app instance id");
                            EventLogger eventLogger2 = measurementContext5.eventLogger;
                            MeasurementContext.checkNotNullComponent(eventLogger2);
                            eventLogger2.appInstanceIdRef.set(null);
                            AppPreferences appPreferences3 = measurementContext5.appPreferences;
                            MeasurementContext.checkNotNull(appPreferences3);
                            appPreferences3.eventSink.setAppInstanceId(null);
                            ((AtomicReference) this.target).set(null);
                        }
                    } catch (RemoteException e3) {
                        PrefixedLogger prefixedLogger5 = ((MeasurementContext) ((MeasurementServiceHolder) this.second).measurementContext).logger;
                        MeasurementContext.checkNotNullHolder(prefixedLogger5);
                        prefixedLogger5.errorSink.logWithCause(e3, "Failed to get app instance id");
                    } finally {
                        // Wakes the thread waiting for the app instance id.
                        ((AtomicReference) this.target).notify();
                    }
                }
                return;
            }
            // Asynchronous variant: the id is delivered to the zzcf callback instead of an
            // AtomicReference.
            case 15:
                fetchAppInstanceId();
                return;
            // Forwards the default parameter bundle to the bound service. With no service
            // connection, or on a RemoteException, the bundle is not sent and only an error is
            // logged.
            case 16: {
                zzq appInfo2 = (zzq) this.target;
                MeasurementServiceHolder measurementServiceHolder2 = (MeasurementServiceHolder) this.second;
                MeasurementServiceApi measurementServiceApi2 = measurementServiceHolder2.serviceApi;
                MeasurementContext measurementContext6 = (MeasurementContext) measurementServiceHolder2.measurementContext;
                if (measurementServiceApi2 == null) {
                    PrefixedLogger prefixedLogger6 = measurementContext6.logger;
                    MeasurementContext.checkNotNullHolder(prefixedLogger6);
                    prefixedLogger6.errorSink.log("Failed to send default event parameters to service");
                } else {
                    try {
                        measurementServiceApi2.setDefaultEventParameters((Bundle) this.third, appInfo2);
                    } catch (RemoteException e4) {
                        PrefixedLogger prefixedLogger7 = measurementContext6.logger;
                        MeasurementContext.checkNotNullHolder(prefixedLogger7);
                        prefixedLogger7.errorSink.logWithCause(e4, "Failed to send default event parameters to service");
                    }
                }
                return;
            }
            // Logs that the last upload request was processed, then passes the job parameters to
            // the job service's handleJobDone.
            case 17: {
                CallbackHandler callbackHandler = (CallbackHandler) this.target;
                PrefixedLogger prefixedLogger = (PrefixedLogger) this.third;
                JobParameters jobParameters = (JobParameters) this.second;
                prefixedLogger.verboseSink.log("AppMeasurementJobService processed last upload request.");
                ((JobHandler) (Service) callbackHandler.service).handleJobDone(jobParameters);
                return;
            }
            // Builds an "_err" event from the bundle, the string "auto", the current wall-clock
            // time and false. It then logs the event for the string in target through the context
            // holder.
            case 18: {
                ContextHolder contextHolder3 = (ContextHolder) ((app.dispatch2.MultiRoleHandler) this.second).service;
                EventHelper eventHelper = contextHolder3.getEventHelper();
                Bundle bundle = (Bundle) this.third;
                zzaw errorEvent = eventHelper.createErrorEvent("_err", bundle, "auto", System.currentTimeMillis(), false);
                Preconditions.checkNotNull(errorEvent);
                contextHolder3.logEventNow(errorEvent, (String) this.target);
                return;
            }
            // Looks up the action for the runnable held in third and attaches it to the coroutine
            // held in target.
            case 19: {
                app.tasks.CoroutineImpl coroutineImpl = (app.tasks.CoroutineImpl) this.target;
                ActionEvent actionEvent = ((BluetoothHeadsetContentKt) this.second).getAction((Runnable) this.third);
                ExploreTabFragment.attach(coroutineImpl, actionEvent);
                return;
            }
            // Loads a file for the request and reports through the loader's Handler. It sends what
            // 1 before the fetch. On success it sends what 0 with the request id in arg1, the file
            // in obj and "source" in the data bundle. On any Exception it sends what 2 with the id
            // and source.
            default: {
                FileRequest fileRequest = (FileRequest) this.third;
                FileLoader fileLoader = (FileLoader) this.second;
                try {
                    Handler handler = fileLoader.handler;
                    handler.sendMessage(handler.obtainMessage(1));
                    Context context = (Context) this.target;
                    File file;
                    // onFetchFinished runs whether fetchFile returns or throws, and a thrown
                    // exception still reaches the what-2 report.
                    try {
                        file = fileLoader.fetchFile(context, fileRequest);
                    } finally {
                        FileRequest.onFetchFinished();
                    }
                    Message message = fileLoader.handler.obtainMessage(0);
                    message.arg1 = fileRequest.getId();
                    message.obj = file;
                    Bundle bundle = new Bundle();
                    bundle.putString("source", fileRequest.getSource());
                    message.setData(bundle);
                    fileLoader.handler.sendMessage(message);
                } catch (Exception e) {
                    Message message = fileLoader.handler.obtainMessage(2);
                    message.arg1 = fileRequest.getId();
                    Bundle bundle = new Bundle();
                    bundle.putString("source", fileRequest.getSource());
                    message.setData(bundle);
                    fileLoader.handler.sendMessage(message);
                }
                return;
            }
        }
    }

    /**
     * Argument order differs from the first constructor: obj goes to target, obj2 to third and
     * obj3 to second.
     */
    public DragStartHandler(Object obj, Object obj2, int i, Object obj3) {
        this.kind = i;
        this.target = obj;
        this.third = obj2;
        this.second = obj3;
    }

    /**
     * Fixes kind 13 for the HTTP branch. checkNotEmpty throws on a null or empty appId before any
     * field is set. The callback is kept in second and the network client in third, where
     * notifyResult reads it.
     */
    public DragStartHandler(NoopScreenManager networkClient, String appId, URL url, NetworkCallback callback) {
        this.kind = 13;
        this.third = networkClient;
        Preconditions.checkNotEmpty(appId);
        this.target = url;
        this.second = callback;
    }
}
