/*
 * Measures how long ad units stay on screen and logs that time as analytics events. Begin and end
 * requests are checked on the caller's thread, then handed to the worker thread as
 * ExposureRunnable tasks. exposureStartTimes keeps, for each open ad unit, the time its current
 * window began, and lastLogTime keeps the start of the shared window. endAllExposures logs each
 * open unit and one overall total, then restartExposures moves every window to the same timestamp
 * so no time is counted twice.
 */
package app.measurement;

import android.os.Bundle;

import androidx.collection.ArrayMap;

import java.util.Iterator;

public final class AdExposureTracker extends SessionComponent {
    public final ArrayMap adUnitTimers = new ArrayMap<>();
    /**
     * Maps an ad unit id to the millisecond timestamp when its current exposure window began;
     * endAllExposures subtracts these values from the closing timestamp.
     */
    public final ArrayMap exposureStartTimes = new ArrayMap<>();
    /**
     * Start of the overall exposure window; restartExposures moves it only while at least one unit
     * is open.
     */
    public long lastLogTime;

    public AdExposureTracker(MeasurementContext measurementContext) {
        super(measurementContext);
    }

    /**
     * A null or empty id is only logged as an error. A valid id is queued on the worker thread
     * with mode 0, so nothing is recorded until that task runs.
     */
    public final void beginAdUnitExposure(String adUnitId, long timestamp) {
        MeasurementContext context = (MeasurementContext) this.host;
        if (adUnitId == null || adUnitId.length() == 0) {
            PrefixedLogger logger = context.logger;
            MeasurementContext.checkNotNull(logger);
            logger.errorSink.log("Ad unit id must be a non-empty string");
        } else {
            WorkerThreads workers = context.worker;
            MeasurementContext.checkNotNull(workers);
            workers.postToWorker(new ExposureRunnable(this, adUnitId, timestamp, 0));
        }
    }

    public final void endAdUnitExposure(String adUnitId, long timestamp) {
        MeasurementContext context = (MeasurementContext) this.host;
        if (adUnitId == null || adUnitId.length() == 0) {
            PrefixedLogger logger = context.logger;
            MeasurementContext.checkNotNull(logger);
            logger.errorSink.log("Ad unit id must be a non-empty string");
        } else {
            WorkerThreads workers = context.worker;
            MeasurementContext.checkNotNull(workers);
            workers.postToWorker(new ExposureRunnable(this, adUnitId, timestamp, 1));
        }
    }

    public final void endAllExposures(long timestamp) {
        MeasurementContext context = (MeasurementContext) this.host;
        ArrayMap activeExposures = this.exposureStartTimes;
        ScreenManager screenManager = context.screenManager;
        MeasurementContext.ensureInitialized(screenManager);
        // Fetched once for all units; if it is null, every log call below skips its event and only
        // the window reset takes effect.
        ScreenInfo screenInfo = screenManager.getTrackedScreen(false);

        Iterator<String> it = activeExposures.keySet().iterator();
        while (it.hasNext()) {
            String adUnitId = it.next();
            // Example: a unit opened at 5000 and closed at 8000 reports 3000 ms; one opened at
            // 7500 reports 500 ms and is dropped by the 1000 ms floor.
            logAdUnitExposure(adUnitId, timestamp - ((Long) activeExposures.get(adUnitId)), screenInfo);
        }
        if (!activeExposures.isEmpty()) {
            logAdExposure(timestamp - lastLogTime, screenInfo);
        }
        // Runs even when nothing was logged, so the next call measures from this timestamp.
        restartExposures(timestamp);
    }

    public final void logAdUnitExposure(String adUnitId, long exposure, ScreenInfo screenInfo) {
        MeasurementContext context = (MeasurementContext) this.host;
        if (screenInfo == null) {
            PrefixedLogger logger = context.logger;
            MeasurementContext.checkNotNull(logger);
            logger.verboseSink.log("Not logging ad unit exposure. No active activity");
        } else if (exposure < 1000) {
            PrefixedLogger logger = context.logger;
            MeasurementContext.checkNotNull(logger);
            logger.verboseSink.logWith(exposure, "Not logging ad unit exposure. Less than 1000 ms. exposure");
        } else {
            Bundle params = new Bundle();
            params.putString("_ai", adUnitId);
            params.putLong("_xt", exposure);
            // The bundle goes through EventHelper with the screen info, then is sent with origin
            // am as event _xu, carrying the id in _ai and the duration in _xt.
            EventHelper.logEvent(screenInfo, params, true);
            EventLogger eventLogger = context.eventLogger;
            MeasurementContext.ensureInitialized(eventLogger);
            eventLogger.logEvent("am", "_xu", params);
        }
    }

    public final void logAdExposure(long exposure, ScreenInfo screenInfo) {
        MeasurementContext context = (MeasurementContext) this.host;
        if (screenInfo == null) {
            PrefixedLogger logger = context.logger;
            MeasurementContext.checkNotNull(logger);
            logger.verboseSink.log("Not logging ad exposure. No active activity");
        } else if (exposure < 1000) {
            PrefixedLogger logger = context.logger;
            MeasurementContext.checkNotNull(logger);
            logger.verboseSink.logWith(exposure, "Not logging ad exposure. Less than 1000 ms. exposure");
        } else {
            Bundle params = new Bundle();
            params.putLong("_xt", exposure);
            EventHelper.logEvent(screenInfo, params, true);
            EventLogger eventLogger = context.eventLogger;
            MeasurementContext.ensureInitialized(eventLogger);
            // Follows the same rules as the per-unit event, but is sent as _xa with only the total
            // duration.
            eventLogger.logEvent("am", "_xa", params);
        }
    }

    public final void restartExposures(long timestamp) {
        ArrayMap secondArrayKey = this.exposureStartTimes;

        Iterator<String> it = secondArrayKey.keySet().iterator();
        while (it.hasNext()) {
            // Only the values of keys already present are replaced, so writing while iterating
            // does not change the key set; units are never removed here.
            secondArrayKey.put(it.next(), timestamp);
        }
        if (!secondArrayKey.isEmpty()) {
            lastLogTime = timestamp;
        }
    }
}
