/*
 * Base for data collectors: a subclass supplies a tag and doCollect, and the collect methods wrap
 * the work in a Runnable. That Runnable goes to TaskScheduler either at once or after a delay that
 * DataCollectionController computes from the tag's config. When data is supplied, the Runnable
 * hands it to onCollectResult instead of running doCollect. Static helpers read and write
 * timestamps in PrefsStore; on failure they only log, and the readers return 0.
 */
package cn.jiguang.commons.task;

import cn.jiguang.commons.util.PrefsStore;
import cn.jiguang.commons.scheduler.TaskScheduler;
import cn.jiguang.commons.collect.DataCollectionController;
import cn.jiguang.commons.log.JLogger;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public abstract class BaseCollector {
    /**
     * getLastBizTime and getLastReportTime build their keys the same way, so the same string reads
     * the same stored timestamp from either. A missing entry reads as 0.
     */
    public static long getLastBizTime(String bizType) {
        try {
            return PrefsStore.getInstance().getLong(bizType + "", 0L);
        } catch (Exception e) {
            JLogger.warn("JCommon", "get last biz time failed: " + e.getMessage());
            return 0L;
        }
    }

    public static long getLastReportTime(String dataType) {
        try {
            return PrefsStore.getInstance().getLong(dataType + "", 0L);
        } catch (Exception e) {
            JLogger.warn("JCommon", "get last report time failed: " + e.getMessage());
            return 0L;
        }
    }

    /**
     * Stamps the wall-clock time at the moment of the call; callers cannot pass a time of their
     * own.
     */
    public static void setLastReportTime(String dataType) {
        try {
            PrefsStore.getInstance().putLong(dataType + "", System.currentTimeMillis());
        } catch (Exception e) {
            JLogger.warn("JCommon", "set last report time failed: " + e.getMessage());
        }
    }

    /**
     * An instance method, but it touches only the shared store, writing the key that
     * getLastBizTime reads.
     */
    public void recordBizTime(String bizType) {
        try {
            long now = System.currentTimeMillis();
            PrefsStore.getInstance().putLong(bizType + "", now);
        } catch (Exception e) {
            JLogger.warn("JCommon", "record biz time failed: " + e.getMessage());
        }
    }

    /**
     * The choice is made when the task runs: null data means fresh collection through doCollect;
     * otherwise the supplied data goes to onCollectResult, whose default does nothing.
     */
    private Runnable createCollectRunnable(final String tag, final boolean forced, final JSONObject data) {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    // The config id is fetched here only for the debug log.
                    int configId = DataCollectionController.getInstance().getConfigId(tag);
                    JLogger.debug("TopicManager", tag + "" + configId);
                    if (data == null) {
                        BaseCollector.this.doCollect(forced);
                    } else {
                        BaseCollector.this.onCollectResult(forced, data);
                    }
                } catch (Exception e) {
                    // Exceptions from the subclass are caught and logged, so they do not propagate
                    // into the scheduler's thread.
                    JLogger.warn("JCommon", "collect task failed, tag:" + tag + ", err:" + e.getMessage());
                }
            }
        };
    }

    /**
     * collectForced and collectWithData both pass forced as true; only collect passes false.
     */
    public void collectForced(TaskScheduler.Collector mode) {
        scheduleCollect(mode, true, null);
    }

    public void collect(TaskScheduler.Collector mode) {
        scheduleCollect(mode, false, null);
    }

    /**
     * The JSONObject reference is captured as-is, so changes made to it before the task runs are
     * seen by onCollectResult.
     */
    public void collectWithData(TaskScheduler.Collector mode, JSONObject data) {
        scheduleCollect(mode, true, data);
    }

    private void scheduleCollect(TaskScheduler.Collector mode, boolean forced, JSONObject cacheData) {
        try {
            // getTag runs on the caller's thread; if it throws, nothing is scheduled and the
            // failure is only logged.
            String tag = this.getTag();
            Runnable runnable = createCollectRunnable(tag, forced, cacheData);
            scheduleTask(tag, mode, runnable);
        } catch (Exception e) {
            JLogger.warn("JCommon", "schedule collect failed, err:" + e.getMessage());
        }
    }

    private void scheduleTask(final String tag, final TaskScheduler.Collector collector, final Runnable runnable) {
        try {
            int configId = DataCollectionController.getInstance().getConfigId(tag);
            long longConfig = DataCollectionController.getInstance().getLongConfig(tag);
            // The delay depends on the tag, its config id and its long config value.
            long delay = DataCollectionController.getInstance().calcTaskDelay(tag, configId, longConfig);
            // no delay due: hand over at once, otherwise hand over once the delay has passed
            if (delay <= 0) {
                TaskScheduler.getInstance().execute(runnable, collector);
            } else {
                // The wrapper calls execute when it fires, so a delayed task is dispatched with
                // the same Collector mode as an immediate one.
                Runnable delayedRunnable = new Runnable() {
                    @Override
                    public void run() {
                        TaskScheduler.getInstance().execute(runnable, collector);
                    }
                };
                TaskScheduler.getInstance().schedule(delayedRunnable, delay, TimeUnit.MILLISECONDS);
            }
        } catch (Exception e) {
            JLogger.warn("JCommon", "schedule task failed, tag:" + tag + ", err:" + e.getMessage());
        }
    }

    /**
     * Used as the key for config lookups and in log messages.
     */
    public abstract String getTag();

    /**
     * Runs on the scheduler's thread, not the caller's; forced is true from collectForced and
     * false from collect.
     */
    public abstract void doCollect(boolean forced);

    /**
     * Hook used by collectWithData; the default ignores the data, so subclasses that accept data
     * must override it.
     */
    public void onCollectResult(boolean forced, JSONObject result) {
    }
}
