/*
 * Decides whether a data item, identified by an integer config id, may be collected now, and how
 * long a tagged task should wait before its first run. Each public check requires an authorized
 * session, then looks up the item's DataConfig. It then applies gates in a fixed order: register
 * protection window, foreground, frequency, count. The frequency and count gates keep per-id
 * mutable ControlState objects in a concurrent map that lasts as long as the singleton, so
 * repeated calls use up the allowance. shouldCollectData reports a status code for each outcome;
 * shouldCollectAll lets the caller switch gates off and reports nothing; shouldCollectTopic uses a
 * per-tag time interval instead.
 */
package cn.jiguang.commons.collect;

import androidx.compose.material3.OooO00o_2;

import cn.jiguang.commons.config.AuthManager;
import cn.jiguang.commons.config.ConfigManager;
import cn.jiguang.commons.config.ConfigRegistry;
import cn.jiguang.commons.info.ControlState;
import cn.jiguang.commons.info.DataConfig;
import cn.jiguang.commons.log.JLogger;
import cn.jiguang.commons.report.StatusReporter;
import cn.jiguang.commons.task.BaseCollector;
import cn.jiguang.commons.util.MapUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

public class DataCollectionController {
    private List configList;
    /**
     * Tags that have already received their cold-start delay once in calcTaskDelay; access is
     * guarded by synchronizing on the list itself.
     */
    private List coldTags;
    /**
     * Per-config-id ControlState holding the last allowed collection time, the collected flag and
     * the count, created lazily by getControlState.
     */
    private ConcurrentHashMap controlStates;
    // Config ids whose register protection period is at least one week
    private List weeklyConfigIds;

    private DataCollectionController() {
        init();
    }

    public int getConfigId(String str) {
        // Unknown tags give -1, which shouldCollectTopic treats as having no config mapping.
        Integer configId = (Integer) ConfigRegistry.tagToConfigId.get(str);
        return configId != null ? configId.intValue() : -1;
    }

    public long getLongConfig(String str) {
        Long value = (Long) ConfigRegistry.longConfigs.get(str);
        return value != null ? value.longValue() : 0L;
    }

    private void init() {
        this.configList = new ArrayList(ConfigRegistry.defaultConfigs);
        this.coldTags = new ArrayList();
        this.controlStates = new ConcurrentHashMap();
        this.weeklyConfigIds = new ArrayList();
        this.weeklyConfigIds.add(1106);
    }

    /**
     * Returns the extra delay j in milliseconds, plus the config's cold-start delay on the first
     * call for a tag; later calls for the same tag get only j. Example: a cold delay of 30000 and
     * j of 5000 give 35000 the first time and 5000 afterwards. A missing config or any exception
     * returns j unchanged. A missing config also leaves the tag unrecorded, so the cold delay can
     * still apply once a config exists.
     */
    public long calcTaskDelay(String str, int i, long j) {
        try {
            DataConfig config = ConfigManager.getInstance().getConfig(i);
            if (config == null) {
                JLogger.debug("DataCollectionController", "tag:" + str + " scd:" + i + " no config, delay:" + (j / 1000) + "s");
                return j;
            }
            long coolStartCollectDelay = config.getCoolStartCollectDelay();
            // Check and insert happen under one lock, so two threads racing on a new tag cannot
            // both receive the cold delay.
            synchronized (this.coldTags) {
                if (this.coldTags.contains(str)) {
                    coolStartCollectDelay = 0;
                } else {
                    this.coldTags.add(str);
                }
            }
            long j2 = coolStartCollectDelay + j;
            JLogger.debug("DataCollectionController", "tag:" + str + " scd:" + i + " calc delay:" + (j2 / 1000) + "s (cold:" + (coolStartCollectDelay / 1000) + "s + extra:" + (j / 1000) + "s)");
            return j2;
        } catch (Exception e) {
            androidx.core.text.OooO00o_2.OooOoOO(e, OooO00o_2.OooOo0o("calc task delay failed, tag:", str, " scd:", i, ", err:"), "DataCollectionController");
            return j;
        }
    }

    /**
     * Returns true when the per-id frequency rule allows a collection now, and records the
     * allowance in ControlState as a side effect. Frequency 0, or any negative value other than
     * -1, means unlimited. -1 allows one collection per ControlState. A positive value is a
     * minimum gap in milliseconds.
     */
    private boolean checkFrequency(int i, DataConfig dataConfig) {
        int methodFreq = dataConfig.getMethodFreq();
        if (methodFreq == 0) {
            JLogger.debug("DataCollectionController", "scd:" + i + " freq 0");
            return true;
        }
        ControlState controlState = getControlState(i, dataConfig);
        long currentTimeMillis = System.currentTimeMillis();
        if (methodFreq == -1) {
            // Frequency -1 allows exactly one collection
            if (controlState.collected.compareAndSet(false, true)) {
                JLogger.debug("DataCollectionController", "scd:" + i + " freq -1 check ok");
                return true;
            }
            JLogger.debug("DataCollectionController", "scd:" + i + " freq -1 collected");
        } else if (methodFreq <= 0) {
            return true;
        } else {
            synchronized (controlState) {
                // Elapsed time is an absolute difference, so a clock moved backwards also counts
                // as elapsed, and a fresh state (lastCollectTime 0) passes at once. Example: freq
                // 60000 with the last allowance at 100000 and now at 130000 gives 30000 < 60000,
                // so skip; at 160000 the gap equals the limit and is allowed.
                long abs = Math.abs(currentTimeMillis - controlState.lastCollectTime);
                long j = (long) (methodFreq / 1000);
                long j2 = abs / 1000;
                if (abs >= ((long) methodFreq)) {
                    // Updating inside the lock keeps two threads from both passing in the same
                    // window.
                    controlState.lastCollectTime = currentTimeMillis;
                    JLogger.debug("DataCollectionController", "scd:" + i + " freq check: elapsed:" + j2 + "s, limit:" + j + "s, result:allow");
                    return true;
                }
                JLogger.debug("DataCollectionController", "scd:" + i + " freq check: elapsed:" + j2 + "s, limit:" + j + "s, result:skip");
            }
        }
        return false;
    }

    /**
     * Runs the config-based gates after auth has passed. A true z skips the config lookup and
     * every gate. Otherwise the first failing gate decides the result, and each branch reports its
     * own status code. Because frequency runs before count, a call that passes frequency but hits
     * the count limit still moves lastCollectTime forward.
     */
    private boolean shouldCollectFromService(int i, boolean z) {
        try {
            if (z) {
                StatusReporter.getInstance().report(i, 3009);
                return true;
            }
            DataConfig config = ConfigManager.getInstance().getConfig(i);
            if (config == null) {
                JLogger.debug("DataCollectionController", "scd:" + i + " disabled");
                StatusReporter.getInstance().report(i, 3010);
                return false;
            } else if (isWithinInterval(config)) {
                StatusReporter.getInstance().report(i, 3011);
                return false;
            } else if (!checkForeground(config)) {
                JLogger.debug("DataCollectionController", "scd:" + i + " not fg");
                StatusReporter.getInstance().report(i, 3012);
                return false;
            } else if (!checkFrequency(i, config)) {
                StatusReporter.getInstance().report(i, 3013);
                return false;
            } else if (!checkCount(i, config)) {
                StatusReporter.getInstance().report(i, 3014);
                return false;
            } else {
                StatusReporter.getInstance().report(i, 3015);
                return true;
            }
        } catch (Throwable th) {
            androidx.core.text.OooO00o_2.OooOoo("DataCollectionController", new StringBuilder("shouldCollectDataFromService failed: "), th);
            return false;
        }
    }

    /**
     * True means the item is still inside its register protection period and must not be
     * collected. The period is compared with the gap between the local clock and SessionState's
     * server time. A server time of zero or below counts as inside. Example: a period of 604800000
     * with a server time 172800000 ms old gives true; once the gap reaches the period it gives
     * false.
     */
    public boolean isWithinInterval(DataConfig dataConfig) {
        int id = dataConfig.getId();
        long registerProtectionTime = dataConfig.getRegisterProtectionTime();
        if (this.weeklyConfigIds.contains(Integer.valueOf(id))) {
            // Ids in weeklyConfigIds get at least 604800000 ms, one week, even when their config
            // gives a shorter or non-positive period.
            registerProtectionTime = Math.max(registerProtectionTime, 604800000);
        }
        if (registerProtectionTime <= 0) {
            return false;
        }
        long serverTime = SessionState.getInstance().getServerTime();
        boolean z = true;
        if (serverTime <= 0) {
            JLogger.debug("DataCollectionController", "scd:" + id + " server time <=0,value=" + serverTime + "result: in rpp");
            return true;
        }
        long abs = Math.abs(System.currentTimeMillis() - serverTime);
        long j = abs / 1000;
        long j2 = registerProtectionTime / 1000;
        if (abs >= registerProtectionTime) {
            z = false;
        }
        if (z) {
            JLogger.debug("DataCollectionController", "scd:" + id + " elapsed:" + j + "s, limit:" + j2 + "s, result: in rpp");
        }
        return z;
    }

    /**
     * Holder idiom: INSTANCE is built when this nested class is first used, and JVM class
     * initialization runs that construction once across threads.
     */
    public abstract static class SingletonHolder {
        private static final DataCollectionController INSTANCE = new DataCollectionController();

        public static DataCollectionController getInstance() {
            return INSTANCE;
        }
    }

    public static DataCollectionController getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Variant of shouldCollectData in which each flag switches one gate on: z the per-id
     * permission, z2 the protection period, z3 foreground, z4 frequency, z5 count. Session auth
     * and a present config are always required. Gates run in the same order and stop at the first
     * failure, but no status codes are reported. The result is a boxed Boolean returned as Object.
     */
    public Object shouldCollectAll(int i, boolean z, boolean z2, boolean z3, boolean z4, boolean z5) {
        try {
            if (!SessionState.getInstance().hasAuth()) {
                JLogger.debug("TopicManager", " scd:" + i + " disabled use no auth");
                return false;
            } else if (z && !AuthManager.getInstance().isAllowed(i)) {
                return false;
            } else {
                DataConfig config = ConfigManager.getInstance().getConfig(i);
                if (config == null) {
                    JLogger.debug("DataCollectionController", "scd:" + i + " disabled");
                    return false;
                } else if (z2 && isWithinInterval(config)) {
                    return false;
                } else {
                    if (z3 && !checkForeground(config)) {
                        return false;
                    }
                    if (z4 && !checkFrequency(i, config)) {
                        return false;
                    }
                    return !z5 || checkCount(i, config);
                }
            }
        } catch (Throwable th) {
            androidx.core.text.OooO00o_2.OooOoo("DataCollectionController", new StringBuilder("shouldCollectData all enable failed: "), th);
            return false;
        }
    }

    public boolean shouldCollect(int i) {
        return shouldCollectData(i, false);
    }

    /**
     * A limit of zero or less means unlimited. Otherwise each passing call increments count under
     * the state's lock until the limit is reached; with a limit of 3, the first three calls return
     * true and the fourth returns false.
     */
    private boolean checkCount(int i, DataConfig dataConfig) {
        long collectCount = dataConfig.getCollectCount();
        if (collectCount <= 0) {
            return true;
        }
        ControlState controlState = getControlState(i, dataConfig);
        synchronized (controlState) {
            if (((long) controlState.count) < collectCount) {
                controlState.count++;
                JLogger.debug("DataCollectionController", "scd:" + i + " count check ok:" + controlState.count + "/" + collectCount);
                return true;
            }
            JLogger.debug("DataCollectionController", "scd:" + i + " count limited:" + controlState.count + "/" + collectCount);
        }
        return false;
    }

    /**
     * Entry point with status reporting: session auth and per-id permission come first, then
     * shouldCollectFromService applies the config gates, or forces a pass when z is true. Any
     * Throwable gives false.
     */
    public boolean shouldCollectData(int i, boolean z) {
        try {
            if (!SessionState.getInstance().hasAuth()) {
                JLogger.debug("TopicManager", " scd:" + i + " disabled use no auth");
                StatusReporter.getInstance().report(i, 3007);
                return false;
            } else if (!AuthManager.getInstance().isAllowed(i)) {
                StatusReporter.getInstance().report(i, 3008);
                return false;
            } else {
                return shouldCollectFromService(i, z);
            }
        } catch (Throwable th) {
            androidx.core.text.OooO00o_2.OooOoo("DataCollectionController", new StringBuilder("shouldCollectData failed: "), th);
            return false;
        }
    }

    /**
     * Foreground always passes; in background the config must have a nonzero background state.
     */
    private boolean checkForeground(DataConfig dataConfig) {
        boolean m = SessionState.getInstance().isForeground();
        JLogger.debug("DataCollectionController", "fg check:" + m);
        if (m) {
            return true;
        }
        return dataConfig.getBackgroundState() != 0;
    }

    /**
     * Time-based gate for a tag: maps the tag to a config id and checks auth, permission, config
     * presence and the protection period. It then compares the caller's time j with the tag's last
     * business time from BaseCollector. Foreground, frequency and count are not checked, and no
     * ControlState is touched.
     */
    public boolean shouldCollectTopic(String str, long j) {
        int configId = getConfigId(str);
        if (configId == -1) {
            JLogger.debug("TopicManager", str + " no config mapping found, result:skip");
            return false;
        }
        try {
            if (!SessionState.getInstance().hasAuth()) {
                JLogger.debug("TopicManager", str + " scd:" + configId + " disabled use no auth. result:skip");
                StatusReporter.getInstance().report(configId, 3007);
                return false;
            } else if (!AuthManager.getInstance().isAllowed(configId)) {
                StatusReporter.getInstance().report(configId, 3008);
                return false;
            } else {
                DataConfig config = ConfigManager.getInstance().getConfig(configId);
                if (config == null) {
                    JLogger.debug("TopicManager", str + " scd:" + configId + " disabled, result:skip");
                    StatusReporter.getInstance().report(configId, 3010);
                    return false;
                } else if (isWithinInterval(config)) {
                    JLogger.debug("TopicManager", str + " scd:" + configId + " disabled in rpp, result:skip");
                    StatusReporter.getInstance().report(configId, 3011);
                    return false;
                } else {
                    long lastBizTime = BaseCollector.getLastBizTime(str);
                    long collectInterval = config.getCollectInterval();
                    boolean z = true;
                    // A non-positive interval falls back to 86400000 ms, one day.
                    if (collectInterval <= 0) {
                        collectInterval = 86400000;
                    }
                    // A last time of zero means the tag has no recorded collection, so the first
                    // one is allowed.
                    if (lastBizTime == 0) {
                        JLogger.debug("TopicManager", str + " scd:" + configId + " interval check: first, result:allow");
                        StatusReporter.getInstance().report(configId, 3015);
                        return true;
                    }
                    long abs = Math.abs(j - lastBizTime);
                    // Allows only when the gap is strictly greater than the interval. Example:
                    // interval 3600000, last 1000000 and j 4000000 give a gap of 3000000, which is
                    // within the interval, so skip.
                    if (abs <= collectInterval) {
                        z = false;
                    }
                    long j2 = collectInterval / 1000;
                    long j3 = abs / 1000;
                    if (z) {
                        JLogger.debug("TopicManager", str + " scd:" + configId + " interval check: elapsed:" + j3 + "s, limit:" + j2 + "s, result:allow");
                        StatusReporter.getInstance().report(configId, 3015);
                        return z;
                    }
                    JLogger.debug("TopicManager", str + " scd:" + configId + " interval check: elapsed:" + j3 + "s, limit:" + j2 + "s, result:skip");
                    StatusReporter.getInstance().report(configId, 3016);
                    return z;
                }
            }
        } catch (Throwable th) {
            androidx.core.text.OooO00o_2.OooOoo("DataCollectionController", new StringBuilder("shouldCollectTopic failed: "), th);
            return false;
        }
    }

    /**
     * Returns the shared ControlState for an id, building one with zero time and count on first
     * use. All gate checks for that id then work on the same object, which is why callers lock on
     * it.
     */
    private ControlState getControlState(int i, DataConfig dataConfig) {
        return (ControlState) MapUtils.getOrCreate(this.controlStates, Integer.valueOf(i), new Callable() {
            public ControlState createControlState() {
                JLogger.debug("DataCollectionController", "create control state:" + i);
                ControlState controlState = new ControlState();
                controlState.lastCollectTime = 0;
                controlState.count = 0;
                return controlState;
            }

            @Override
            public Object call() {
                return createControlState();
            }
        });
    }
}
