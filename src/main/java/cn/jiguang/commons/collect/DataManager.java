/*
 * Gives callers typed access to collected values by config id. Every read goes through getData,
 * which drops null or unregistered ids and passes the id and command flag, with no extra
 * arguments, to a single DataCollectionStrategy. Typed getters convert or filter the result and
 * return a default or null on mismatch or error. The two batch methods gather many ids into one
 * map and skip invalid ones.
 */
package cn.jiguang.commons.collect;

import strings.StringBuilders;

import cn.jiguang.commons.config.ConfigRegistry;
import cn.jiguang.commons.log.JLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DataManager {
    private final DataCollectionStrategy strategy = new DataCollectionStrategy();

    private DataManager() {
    }

    /**
     * Integer and other Number values are truncated with intValue, and strings are parsed; a
     * string that does not parse throws, and the catch returns the default i2. Example: "42" gives
     * 42, a Double 3.9 gives 3, "4.2" gives i2, and null gives i2.
     */
    public int getInt(int i, boolean z, int i2) {
        try {
            Object data = getData(i, z);
            return data instanceof Integer ? ((Integer) data).intValue() : data instanceof Number ? ((Number) data).intValue() : data instanceof String ? Integer.parseInt((String) data) : i2;
        } catch (Exception e) {
            androidx.core.text.OooO00o_2.OooOOo(e, StringBuilders.build(i, "cast int err:", ":"), "DataManager");
            return i2;
        }
    }

    public List getList(int i) {
        return getList(i, false);
    }

    public String getString(int i) {
        return getString(i, false);
    }

    public abstract static class SingletonHolder {
        private static final DataManager INSTANCE = new DataManager();

        public static DataManager getInstance() {
            return INSTANCE;
        }
    }

    public static DataManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Only a List value is returned; anything else, including null, gives null.
     */
    public List getList(int i, boolean z) {
        try {
            Object data = getData(i, z);
            if (data instanceof List) {
                return (List) data;
            }
            return null;
        } catch (Exception e) {
            androidx.core.text.OooO00o_2.OooOOo(e, StringBuilders.build(i, "cast list err:", ":"), "DataManager");
            return null;
        }
    }

    /**
     * Non-string values are converted with toString, so an Integer 5 becomes "5".
     */
    public String getString(int i, boolean z) {
        try {
            Object data = getData(i, z);
            if (data == null) {
                return null;
            }
            return data instanceof String ? (String) data : data.toString();
        } catch (Exception e) {
            androidx.core.text.OooO00o_2.OooOOo(e, StringBuilders.build(i, "cast str err:", ":"), "DataManager");
            return null;
        }
    }

    public Object getData(int i) {
        return getData(i, false);
    }

    /**
     * Unregistered ids return null without reaching the strategy.
     */
    public Object getData(int i, boolean z) {
        if (!isValidConfigId(Integer.valueOf(i))) {
            return null;
        }
        if (z) {
            JLogger.debug("DataManager", "cmd:" + i);
        }
        return this.strategy.getData(i, z);
    }

    /**
     * Returns the value only when it is an instance of cls; no conversion is attempted.
     */
    public Object getDataAs(Class cls, int i, boolean z) {
        try {
            Object data = getData(i, z);
            if (data == null) {
                return null;
            }
            if (cls.isInstance(data)) {
                return data;
            }
            return null;
        } catch (Exception e) {
            androidx.core.text.OooO00o_2.OooOOo(e, new StringBuilder("cast ").append(cls.getSimpleName()).append(" err:").append(i).append(":"), "DataManager");
            return null;
        }
    }

    /**
     * Keys are config ids and values are the command flag for each; a null flag means false.
     * Unregistered ids are left out of the result, while registered ids whose lookup returns null
     * appear with a null value. Each entry has its own catch, so one failing id does not lose the
     * others. Null or empty input returns the immutable Collections.EMPTY_MAP.
     */
    public Map getDataMap(Map map) {
        if (map == null || map.isEmpty()) {
            return Collections.EMPTY_MAP;
        }
        HashMap hashMap = new HashMap(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Integer num = (Integer) entry.getKey();
            Boolean bool = (Boolean) entry.getValue();
            try {
                if (isValidConfigId(num)) {
                    try {
                        hashMap.put(num, getData(num.intValue(), bool != null ? bool.booleanValue() : false));
                    } catch (Throwable th) {
                        JLogger.error("DataManager", "error getting data for actionid " + num + ":" + th.getMessage());
                    }
                }
            } catch (Exception e) {
                androidx.core.text.OooO00o_2.OooOoOO(e, new StringBuilder("error validating actionid ").append(num).append(" in map getdata:"), "DataManager");
            }
        }
        return hashMap;
    }

    /**
     * Same as getDataMap, with the command flag false for every id.
     */
    public Map getDataBatch(Set set) {
        if (set == null || set.isEmpty()) {
            return Collections.EMPTY_MAP;
        }
        HashMap hashMap = new HashMap(set.size());
        for (Integer num : (Set<Integer>) set) {
            try {
                if (isValidConfigId(num)) {
                    try {
                        hashMap.put(num, getData(num.intValue()));
                    } catch (Throwable th) {
                        JLogger.error("DataManager", "error getting data for actionid " + num + ":" + th.getMessage());
                    }
                }
            } catch (Exception e) {
                androidx.core.text.OooO00o_2.OooOoOO(e, new StringBuilder("error validating actionid ").append(num).append(" in batch getdata:"), "DataManager");
            }
        }
        return hashMap;
    }

    /**
     * Null and unregistered ids are rejected with a warning, and an exception from the registry
     * check also gives false.
     */
    private boolean isValidConfigId(Integer num) {
        try {
            if (num != null) {
                if (ConfigRegistry.isRegistered(num)) {
                    return true;
                }
                JLogger.warn("DataManager", "gd:" + num + " not found");
                return false;
            }
            JLogger.warn("DataManager", "gd: null configId");
            return false;
        } catch (Exception unused) {
            return false;
        }
    }
}
