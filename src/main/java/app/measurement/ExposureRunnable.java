/*
 * Counts nested begin and end reports per ad unit and logs how long each unit, and ads as a whole,
 * stayed exposed. run applies one report to state shared through the tracker: mode 0 begins and
 * any other mode ends. adUnitTimers keeps an open-report count per id, exposureStartTimes the
 * timestamp of each id's first begin, and lastLogTime when the first of all open units began. Both
 * branches call refreshSession before touching that state.
 */
package app.measurement;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Map;

public final class ExposureRunnable implements Runnable {
    public final int mode;
    public final AdExposureTracker tracker;
    public final String adUnitId;
    public final long timestamp;

    public ExposureRunnable(AdExposureTracker tracker, String adUnitId, long timestamp, int mode) {
        this.mode = mode;
        this.tracker = tracker;
        this.adUnitId = adUnitId;
        this.timestamp = timestamp;
    }

    // Mode 0 begins an ad unit exposure, any other mode ends one.
    public final void run() {
        String targetAdUnitId;
        switch (this.mode) {
            case 0:
                AdExposureTracker owner = this.tracker;
                owner.refreshSession();
                targetAdUnitId = adUnitId;
                Preconditions.checkNotEmpty(targetAdUnitId);
                Map<String, Integer> pending = owner.adUnitTimers;
                // Taken before this id is added, so it is true only when no unit is open and this
                // begin starts the overall exposure.
                boolean first = pending.isEmpty();
                long start = timestamp;
                if (first) {
                    owner.lastLogTime = start;
                }
                Integer old = pending.get(targetAdUnitId);
                // A repeated begin only raises the count and keeps the first start, e.g. begins at
                // 1000 and 1500 leave count 2 and start 1000.
                if (old != null) {
                    pending.put(targetAdUnitId, Integer.valueOf(old + 1));
                } else {
                    // The cap applies only to new ids: with 100 already open, another id is
                    // dropped with a warning and gets no count or start time.
                    if (pending.size() >= 100) {
                        PrefixedLogger logger = ((MeasurementContext) owner.context).logger;
                        MeasurementContext.checkLogger(logger);
                        logger.warnSink.log("Too many ads visible");
                        return;
                    }
                    pending.put(targetAdUnitId, 1);
                    owner.exposureStartTimes.put(targetAdUnitId, start);
                }
                return;
            default:
                AdExposureTracker tracker = this.tracker;
                tracker.refreshSession();
                Map<String, Long> starts = tracker.exposureStartTimes;
                MeasurementContext ctx = (MeasurementContext) tracker.context;
                targetAdUnitId = adUnitId;
                Preconditions.checkNotEmpty(targetAdUnitId);
                Map<String, Integer> pending2 = tracker.adUnitTimers;
                Integer old2 = pending2.get(targetAdUnitId);
                if (old2 != null) {
                    ScreenManager sm = ctx.screenManager;
                    PrefixedLogger logger = ctx.logger;
                    MeasurementContext.checkScreenManager(sm);
                    ScreenInfo info = sm.getTrackedScreen(false);
                    int newVal = old2.intValue() - 1;
                    long end = timestamp;
                    // Continuing the example, an end at 2000 leaves count 1; an end at 3000
                    // reaches 0, removes both entries and logs 3000 - 1000 = 2000.
                    if (newVal == 0) {
                        pending2.remove(targetAdUnitId);
                        Long start2 = starts.get(targetAdUnitId);
                        if (start2 == null) {
                            MeasurementContext.checkLogger(logger);
                            logger.errorSink.log("First ad unit exposure time was never set");
                        } else {
                            long value = start2.longValue();
                            starts.remove(targetAdUnitId);
                            tracker.logAdUnitExposure(targetAdUnitId, end - value, info);
                        }
                        // Overall exposure is logged only when the last open unit closes;
                        // lastLogTime is then reset to 0, the value read as never set.
                        if (pending2.isEmpty()) {
                            long last = tracker.lastLogTime;
                            if (last == 0L) {
                                MeasurementContext.checkLogger(logger);
                                logger.errorSink.log("First ad exposure time was never set");
                            } else {
                                long elapsed = end - last;
                                tracker.logAdExposure(elapsed, info);
                                tracker.lastLogTime = 0L;
                            }
                        }
                    } else {
                        pending2.put(targetAdUnitId, newVal);
                    }
                    return;
                }
                // No count means no matching begin is open, so this end changes nothing and is
                // only logged.
                PrefixedLogger logger2 = ctx.logger;
                MeasurementContext.checkLogger(logger2);
                logger2.errorSink.logDetail(targetAdUnitId, "Call to endAdUnitExposure for unknown ad unit id");
                return;
        }
    }
}
