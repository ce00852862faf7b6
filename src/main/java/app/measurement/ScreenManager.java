/*
 * Tracks the current screen per Activity and logs screen-view events for it. setCurrentScreen runs
 * on the caller's thread: it swaps currentScreen into previousScreen, stamps the elapsed time and
 * posts a DeferredCall to the worker. logScreenView must run on the worker thread. There it emits
 * a "_vs" event only when the screen differs from the previous one, charges engagement time to the
 * last tracked screen, and submits a task to the service holder. activityScreens caches one
 * ScreenInfo per Activity, filled either from saved state or with a fresh id from EventHelper.
 */
package app.measurement;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentHashMap;

import app.billing.TaskDispatcher;
import timing.ActivityTimer;

public final class ScreenManager extends InitializableComponent {
    public String currentName;
    /**
     * Volatile, so that writes made by setCurrentScreen become visible to other threads that read
     * the screen fields.
     */
    public volatile ScreenInfo currentScreen;
    public volatile ScreenInfo previousScreen;
    /**
     * When non-null, getScreenForActivity returns this in place of the activity's own entry.
     */
    public volatile ScreenInfo forcedScreen;
    public Activity currentActivity;
    public volatile boolean screenReported;
    public boolean trackingEnabled;
    /**
     * Last screen passed to logScreenView. When the next screen is logged with recordTime, its
     * elapsed time is charged to this one.
     */
    public ScreenInfo lastTrackedScreen;
    /**
     * Last app-initiated screen logged; getTrackedScreen(true) falls back to it.
     */
    public ScreenInfo appScreen;
    public final Object lock;
    public final ConcurrentHashMap activityScreens;

    public ScreenManager(MeasurementContext measurementContext) {
        super(measurementContext);
        this.lock = new Object();
        this.activityScreens = new ConcurrentHashMap();
    }

    /**
     * Screens count as equal only if id, referrerName and name all match. For example, previous
     * {5, "Home"} and screen {5, "Home"} emit no event, but tracking is still updated and the task
     * is still submitted.
     */
    public final void logScreenView(ScreenInfo info, ScreenInfo previousInfo, long elapsedTime, boolean recordTime, Bundle bundle) {
        boolean equals;
        String str;
        ScreenInfo screen = info;
        ScreenInfo previous = previousInfo;
        boolean appInitiated = screen.appInitiated;
        MeasurementContext appMeasurementRestricted = (MeasurementContext) host;
        checkOnWorkerThread();
        if (previous == null || previous.id != screen.id || !Strings.areEqual(previous.referrerName, screen.referrerName) || !Strings.areEqual(previous.name, screen.name)) {
            equals = false;
        } else {
            equals = true;
        }
        boolean logEngagement = true;
        // Engagement is charged only when the caller asks for it and an earlier tracked screen
        // exists to receive the time.
        if (!recordTime || lastTrackedScreen == null) {
            logEngagement = false;
        }
        if (!equals) {
            // Copies the caller's bundle, or makes a new one, so the parameters added below never
            // change the caller's object.
            if (bundle != null) {
                bundle = new Bundle(bundle);
            } else {
                bundle = new Bundle();
            }
            EventHelper.putScreenParams(screen, bundle, true);
            if (previous != null) {
                str = previous.name;
            } else {
                str = null;
            }
            if (str != null) {
                bundle.putString("_pn", str);
            }
            String str2 = null;
            if (previous != null) {
                str2 = previous.referrerName;
            }
            if (str2 != null) {
                bundle.putString("_pc", str2);
            }
            if (previous != null) {
                bundle.putLong("_pi", previous.id);
            }
            if (logEngagement) {
                AppMeasurementHost measurementHost = appMeasurementRestricted.measurementHost;
                MeasurementContext.verifyInitialized(measurementHost);
                ActivityTimer handler = measurementHost.activityTimer;
                // The engagement time is the gap since the timer's last mark. For example,
                // lastTime 10000 and elapsedTime 13500 add 3500. lastTime advances even when the
                // gap is zero or negative, and only a positive gap is added.
                long engagementTime = elapsedTime - handler.lastTime;
                handler.lastTime = elapsedTime;
                if (engagementTime > 0) {
                    EventHelper eventHelper = appMeasurementRestricted.eventHelper;
                    MeasurementContext.verifyPresent(eventHelper);
                    eventHelper.addEngagementTime(bundle, engagementTime);
                }
            }
            // Events logged outside the main process are marked with _mst=1.
            if (!appMeasurementRestricted.config.isMainProcess()) {
                bundle.putLong("_mst", 1);
            }
            // The event origin is "app" for app-initiated screens and "auto" otherwise.
            if (true != appInitiated) {
                str = "auto";
            } else {
                str = "app";
            }
            appMeasurementRestricted.clock.getClass();
            long currentTimeMillis = System.currentTimeMillis();
            // An app-initiated screen with a nonzero timestamp is logged at that time rather than
            // the current wall-clock time.
            if (appInitiated && screen.timestamp != 0) {
                currentTimeMillis = screen.timestamp;
            }
            EventLogger logger = appMeasurementRestricted.eventLogger;
            MeasurementContext.verifyInitialized(logger);
            logger.logEvent(str, "_vs", bundle, currentTimeMillis);
        }
        if (logEngagement) {
            // Charges the elapsed time to the screen being left. This has to happen before
            // lastTrackedScreen is replaced below.
            updateScreenTime(lastTrackedScreen, true, elapsedTime);
        }
        lastTrackedScreen = screen;
        if (appInitiated) {
            appScreen = screen;
        }
        MeasurementServiceHolder serviceHolder = appMeasurementRestricted.getServiceHolder();
        serviceHolder.checkOnWorkerThread();
        serviceHolder.checkInitialized();
        serviceHolder.submit(new TaskDispatcher(18, serviceHolder, false, info));
    }

    @Override
    public final boolean tryInitialize() {
        return false;
    }

    /**
     * The prior screen is currentScreen, or previousScreen when no current one is set, and it is
     * read before the fields are overwritten. If info has no referrerName, a copy is made whose
     * referrer is the activity's class name, or null if there is no activity.
     */
    public final void setCurrentScreen(Activity activity, ScreenInfo info, boolean force) {
        ScreenInfo previous;
        ScreenInfo screen;
        if (this.currentScreen == null) {
            previous = this.previousScreen;
        } else {
            previous = this.currentScreen;
        }
        if (info.referrerName == null) {
            String str = null;
            if (activity != null) {
                str = getScreenName(activity.getClass());
            }
            screen = new ScreenInfo(info.name, str, info.id, info.appInitiated, info.timestamp);
        } else {
            screen = info;
        }
        this.previousScreen = this.currentScreen;
        this.currentScreen = screen;
        ((MeasurementContext) host).clock.getClass();
        // The elapsed time is taken here on the caller's thread, so the posted work uses the
        // moment of the call and not the moment it runs.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        WorkerThreads worker = ((MeasurementContext) host).worker;
        MeasurementContext.verifyComponentInitialized(worker);
        worker.post(new DeferredCall(this, screen, previous, elapsedRealtime, force));
    }

    /**
     * First refreshes ad exposure at the current elapsed time. A null info is treated as not sent.
     * If the timer reports that it recorded engagement, the screen's sent flag is cleared.
     */
    public final void updateScreenTime(ScreenInfo info, boolean force, long time) {
        MeasurementContext appMeasurementRestricted = (MeasurementContext) host;
        AdExposureTracker adClient = appMeasurementRestricted.getAdExposureTracker();
        appMeasurementRestricted.clock.getClass();
        adClient.updateExposure(SystemClock.elapsedRealtime());
        boolean sent = false;
        if (info != null && info.sent) {
            sent = true;
        }
        AppMeasurementHost measurementHost = appMeasurementRestricted.measurementHost;
        MeasurementContext.verifyInitialized(measurementHost);
        if (measurementHost.activityTimer.recordEngagement(time, sent, force) && info != null) {
            info.sent = false;
        }
    }

    /**
     * With false it returns only lastTrackedScreen, which may be null. With true it falls back to
     * appScreen when nothing has been tracked.
     */
    public final ScreenInfo getTrackedScreen(boolean fallbackToAppScreen) {
        checkInitialized();
        checkOnWorkerThread();
        if (!fallbackToAppScreen) {
            return this.lastTrackedScreen;
        }
        ScreenInfo screen = this.lastTrackedScreen;
        if (screen != null) {
            return screen;
        }
        return this.appScreen;
    }

    /**
     * Only in the main process and only with a non-null saved bundle. A saved entry replaces any
     * existing one for the activity, and a missing id reads as 0.
     */
    public final void restoreActivityScreen(Activity activity, Bundle bundle) {
        if (((MeasurementContext) host).config.isMainProcess() && bundle != null) {
            Bundle bundle2 = bundle.getBundle("com.google.app_measurement.screen_service");
            if (bundle2 != null) {
                ScreenInfo screen = new ScreenInfo(bundle2.getString("name"), bundle2.getString("referrer_name"), bundle2.getLong("id"));
                this.activityScreens.put(activity, screen);
            }
        }
    }

    /**
     * Takes the last dot-separated segment of the canonical name, so "a.b.MainActivity" gives
     * "MainActivity". Classes without a canonical name, such as anonymous ones, give "Activity".
     */
    public final String getScreenName(Class cls) {
        MeasurementContext appMeasurementRestricted = (MeasurementContext) host;
        String canonicalName = cls.getCanonicalName();
        if (canonicalName == null) {
            return "Activity";
        }
        String[] split2 = canonicalName.split("\\.");
        int length = split2.length;
        String screenName;
        if (length > 0) {
            screenName = split2[length - 1];
        } else {
            screenName = "";
        }
        appMeasurementRestricted.getClass();
        // Screen names are capped at 100 characters
        return screenName.length() > 100 ? screenName.substring(0, 100) : screenName;
    }

    /**
     * The first lookup for an activity stores a new entry with a null name and a fresh id. This
     * entry is stored even when forcedScreen overrides what is returned.
     */
    public final ScreenInfo getScreenForActivity(Activity activity) {
        com.google.android.gms.common.internal.Preconditions.checkNotNull(activity);
        ScreenInfo screen = (ScreenInfo) this.activityScreens.get(activity);
        if (screen == null) {
            String screenName = getScreenName(activity.getClass());
            EventHelper helper = ((MeasurementContext) host).eventHelper;
            MeasurementContext.verifyPresent(helper);
            screen = new ScreenInfo(null, screenName, helper.nextScreenId());
            this.activityScreens.put(activity, screen);
        }
        if (this.forcedScreen != null) {
            return this.forcedScreen;
        }
        return screen;
    }
}
