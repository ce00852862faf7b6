/*
 * Holds location-collection settings in three string-keyed maps (feature flags, intervals,
 * thresholds) and in two blacklists. The constructor seeds the defaults, and the put and set
 * methods override them afterwards. All collections are concurrent types, so single reads and
 * writes need no external locking. toString prints the maps and both blacklists.
 */
package cn.jiguang.commons.info;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationConfig {
    /**
     * Raw Map types, so values come back as Object; readers must cast to the type stored here:
     * Boolean for flags, Long for intervals and Integer for thresholds.
     */
    private final Map featureFlags = new ConcurrentHashMap();
    private final Map intervals = new ConcurrentHashMap();
    private final Map thresholds = new ConcurrentHashMap();
    private final List packageBlacklist = new CopyOnWriteArrayList();
    private final List serviceBlacklist = new CopyOnWriteArrayList();
    private final List extraList = new CopyOnWriteArrayList();

    private void initDefaults() {
        // All three collection sources start disabled and are turned on only through
        // putFeatureFlag.
        this.featureFlags.put("gps_enabled", false);
        this.featureFlags.put("wifi_enabled", false);
        this.featureFlags.put("cell_enabled", false);
        this.intervals.put("gps_interval", 800000L);
        this.intervals.put("wifi_interval", 800000L);
        this.intervals.put("cell_interval", 800000L);
        this.intervals.put("report_interval", 3600000L);
        this.intervals.put("gps_update_interval", 240000L);
        this.thresholds.put("wifi_count", 20);
        this.thresholds.put("wifi_min_level", -90);
        this.thresholds.put("new_wifi_percent", 30);
        this.thresholds.put("gps_update_distance", 800);
    }

    /**
     * Replaces rather than appends: the list is cleared first, so null or an empty string leaves
     * it empty. Empty pieces are dropped, e.g. "a,,b" yields "a" and "b"; split does not trim, so
     * " b" keeps its space.
     */
    public void setPackageBlacklist(String packages) {
        this.packageBlacklist.clear();
        if (packages != null && !packages.isEmpty()) {
            String[] arr = packages.split(",");
            for (String pkg : arr) {
                if (!TextUtils.isEmpty(pkg)) {
                    this.packageBlacklist.add(pkg);
                }
            }
        }
    }

    /**
     * Unlike putInterval, any value is accepted here, including zero and negatives such as the -90
     * default.
     */
    public void putThreshold(String key, int value) {
        this.thresholds.put(key, value);
    }

    public void putInterval(String key, long value) {
        // Zero or negative intervals are ignored, so the default or earlier value stays in place.
        if (value > 0L) {
            this.intervals.put(key, value);
        }
    }

    public void putFeatureFlag(String key, boolean value) {
        this.featureFlags.put(key, value);
    }

    public LocationConfig() {
        // Field initializers have already created the collections before this runs, so
        // initDefaults can fill them.
        this.initDefaults();
    }

    /**
     * Same clear-then-split parsing as setPackageBlacklist, applied to the service list.
     */
    public void setServiceBlacklist(String services) {
        this.serviceBlacklist.clear();
        if (services != null && !services.isEmpty()) {
            String[] arr = services.split(",");
            for (String svc : arr) {
                if (!TextUtils.isEmpty(svc)) {
                    this.serviceBlacklist.add(svc);
                }
            }
        }
    }

    @Override
    public String toString() {
        return "LocationConfig{featureFlags=" + this.featureFlags + ", intervals=" + this.intervals + ", thresholds=" + this.thresholds + ", packageBlacklist=" + this.packageBlacklist + ", serviceBlacklist=" + this.serviceBlacklist + '}';
    }
}
