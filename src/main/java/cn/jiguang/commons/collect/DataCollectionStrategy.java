/*
 * Resolves the value for a config id through one of several lookup orders that combine
 * DirectCollector with DataCache's memory, cached and stored layers. getData handles blocked ids
 * and command requests; everything else goes through getDataByStrategy, which picks the order from
 * the registry's strategy mode. A value counts as found only when ValueUtils.isValid accepts it.
 */
package cn.jiguang.commons.collect;

import cn.jiguang.commons.cache.DataCache;
import cn.jiguang.commons.config.ConfigRegistry;
import cn.jiguang.commons.info.ControlState;
import cn.jiguang.commons.log.JLogger;
import cn.jiguang.commons.util.ValueUtils;

public class DataCollectionStrategy {
    private Object collectDirect(int i, boolean z, Object... objArr) {
        return DirectCollector.getInstance().collect(i, z, objArr);
    }

    /**
     * Memory first, then the cached value, then a fresh collection; the collected result is
     * returned even if it is not valid.
     */
    private Object getFromCache(int i, boolean z, Object... objArr) {
        Object memoryValue = DataCache.getInstance().getMemoryValue(i);
        if (ValueUtils.isValid(memoryValue)) {
            return memoryValue;
        }
        Object cachedValue = DataCache.getInstance().getCachedValue(i);
        return ValueUtils.isValid(cachedValue) ? cachedValue : collectDirect(i, z, objArr);
    }

    /**
     * Collects first and falls back to the cache entry only when the collection gives nothing
     * valid. It ends with null when the entry is missing or its value is invalid.
     */
    private Object getFromMemCache(int i, boolean z, Object... objArr) {
        Object collectDirect = collectDirect(i, z, objArr);
        if (ValueUtils.isValid(collectDirect)) {
            return collectDirect;
        }
        ControlState entry = DataCache.getInstance().getEntry(i);
        if (entry != null) {
            Object value = entry.getValue();
            if (ValueUtils.isValid(value)) {
                JLogger.debug("DataCollectionStrategy", "get:" + i + ":mem");
                return value;
            }
            JLogger.debug("DataCollectionStrategy", "get:" + i + ":cache_invalid,val=" + value);
            return null;
        }
        JLogger.debug("DataCollectionStrategy", "get:" + i + ":no_cache");
        return null;
    }

    /**
     * Same order as getFromCache, but the second layer is the stored value instead of the cached
     * one.
     */
    private Object getFromCacheLayer(int i, boolean z, Object... objArr) {
        Object memoryValue = DataCache.getInstance().getMemoryValue(i);
        if (ValueUtils.isValid(memoryValue)) {
            return memoryValue;
        }
        Object storedValue = DataCache.getInstance().getStoredValue(i);
        return ValueUtils.isValid(storedValue) ? storedValue : collectDirect(i, z, objArr);
    }

    /**
     * A blocked id returns null before anything else, and a true z collects directly, bypassing
     * every cache layer. Exceptions are caught and give null.
     */
    public Object getData(int i, boolean z, Object... objArr) {
        try {
            if (ConfigGuard.isBlocked(i)) {
                return null;
            }
            JLogger.debug("DataCollectionStrategy", "getData called: configId=" + i + ", isCmd=" + z);
            if (z) {
                JLogger.debug("DataCollectionStrategy", "direct col configId:" + i);
                return DirectCollector.getInstance().collect(i, z, objArr);
            }
            return getDataByStrategy(i, z, objArr);
        } catch (Exception e) {
            JLogger.error("DataCollectionStrategy", "getData error for configId:" + i, e);
            return null;
        }
    }

    public Object getDataByStrategy(int i, boolean z, Object... objArr) {
        int mode = ConfigRegistry.getStrategy(i);
        JLogger.debug("DataCollectionStrategy", "get:" + i + ":s" + mode);
        // 1 and unknown modes: memory then stored value; 2: memory then cache; 3 and 4: collect first
        if (mode != 1) {
            if (mode != 2) {
                if (mode != 3) {
                    if (mode != 4) {
                        JLogger.warn("DataCollectionStrategy", "gdi: unknown s " + mode + " for " + i);
                        return getFromCacheLayer(i, z, objArr);
                    }
                }
                return getFromMemCache(i, z, objArr);
            }
            return getFromCache(i, z, objArr);
        }
        return getFromCacheLayer(i, z, objArr);
    }
}
