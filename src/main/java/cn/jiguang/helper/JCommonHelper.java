/*
 * Wraps numbered events sent through the nested EventBridge to EventDispatcher in typed static
 * calls, and turns the untyped replies back into Java types. Most getters pass a numeric code to
 * getData or getDataApi and keep the reply only if it has the expected type. Otherwise they log
 * and return a fallback such as "", "0*0", null, false or a value the caller supplies. Sync and
 * lifecycle methods pack values into a Bundle, send it under a fixed event number and discard any
 * reply. initServerConfig runs its startup once per process behind an AtomicBoolean, registering
 * DefaultEventCallback before sending the start event with the context. DataCollectorDefaultApi is
 * a lazily built singleton whose stored switch chooses between the getData and getDataApi paths
 * for three values.
 */
package cn.jiguang.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.text.OooO00o_2;

import cn.jiguang.app.AppIdentity;
import cn.jiguang.app.AppKeyProvider;
import cn.jiguang.commons.event.EventCallback;
import cn.jiguang.commons.event.EventDispatcher;
import cn.jiguang.core.SdkVersion;
import cn.jiguang.log.Logger;
import cn.jiguang.store.ConfigItem;
import cn.jiguang.store.ConfigStore;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class JCommonHelper {

    /**
     * Guards initServerConfig so the callback and startup run at most once per process.
     */
    private static AtomicBoolean initialized = new AtomicBoolean();

    public static String disableDataKey = "DISABLE_DATA";

    public static String enableDataKey = "ENABLE_DATA";

    /**
     * Bundle key syncChannel uses for the channel id; the field is public and not final, so
     * assigning it changes the key that every later syncChannel call sends.
     */
    public static String channelKey = "KEY_CHANNEL" ;
    public static String platformTypeKey = "KEY_PLATFORM_TYPE" ;
    public static String platformRegIdKey = "KEY_PLATFORM_REGID" ;


    /**
     * 空实现
     */
    public static void doNothing(String placeHolder) {

    }

    /**
     * 空实现，固定返回 0
     */
    public static long getPlaceholderLong(String a) {
        return 0;
    }

    /**
     * Sends event 20 with no action, bundle or arguments. The cast checks only that the reply is a
     * List, not its elements, so a list holding non-String items passes here and fails only where
     * an element is read as a String. A null or non-List reply is logged and null is returned, as
     * for any exception.
     */
    @SuppressWarnings("unchecked")
    public static List<String> getAppPackageNames2() {
        try {
            Object object = EventBridge.invoke(20, null, null);
            if (object instanceof List<?>) {
                return (List<String>) object;
            } else {
                Logger.warn("JCommonHelper", "getAppPackageNames() returned non-List object: " + object);
            }
        } catch (Throwable t) {
            // Errors in this class are reported through OooO00o_2.OooOo0O with the class tag, a
            // StringBuilder holding a message prefix and the caught throwable; the same form
            // repeats in nearly every method below.
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getAppPackageNames: "), t);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public static JSONObject getNcidBox2() {
        try {
            // Code 1029 goes through getData, which catches its own failures and returns null;
            // that null then fails the instanceof test, so one failure produces two log lines, the
            // exception from getData and the non-JSONObject warning here, before null is returned.
            Object object = getData(1029);
            if (object instanceof JSONObject) {
                return (JSONObject) object;
            } else {
                Logger.warn("JCommonHelper", "getNcidBox() returned non-JSONObject object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getNcidBox: "), t);
        }
        return null;
    }

    /**
     * Sends event 14 with 1022 as its one argument, the same shape getData(1022) would send.
     * Unlike most getters here it returns null silently for a reply of the wrong type; only a
     * thrown exception is logged, under the sendAction prefix.
     */
    @SuppressWarnings("unchecked")
    public static JSONArray getActionArray() {
        try {
            Object object = EventBridge.invoke(14, null, null, 1022);
            if (object == null) {
                return null;
            } else if (object instanceof JSONArray) {
                return (JSONArray) object;
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in sendAction: "), t);
        }
        return null;
    }

    /**
     * Sends event 17 with the package name and the flags, boxed to Integer. The reply is cast
     * straight to PackageInfo: a null reply passes the cast and comes back as null, while any
     * other type throws ClassCastException, which the catch logs before returning null.
     */
    @SuppressWarnings("unchecked")
    public static PackageInfo getPackageInfo(String packageName, int flags) {
        try {
            return (PackageInfo) EventBridge.invoke(17, null, null, packageName, flags);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getPackageInfo: "), t);
        }
        return null;
    }

    /**
     * Requests code 1013 through getData and returns it only if it is a String; "" covers a null
     * reply, another type or an exception.
     */
    public static String getModel2() {
        try {
            // Traced failure: if dispatch throws inside getData, getData logs it and returns null,
            // null is not a String, the warning below logs "null", and the method returns "".
            Object object = getData(1013);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getModel() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getModel: "), t);
        }
        return "";
    }

    /**
     * Same code 1013 as getModel2, but through getDataApi with useApi true, so event 14 carries a
     * second argument; the fallback is still "" and the log text matches getModel2.
     */
    public static String getModelApi() {
        try {
            Object object = getDataApi(1013,true);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getModel() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getModel: "), t);
        }
        return "";
    }

    /**
     * 未充电返回 -1，充电时返回 plugged 值
     */
    @SuppressWarnings("unchecked")
    public static int getChargedStatus3(int defaultValue) {
        try {
            Object object = EventBridge.invoke(27, null, null);
            if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                // Only a JSONObject reply is read. Traced: {"isCharging":true,"plugged":2} gives
                // 2; {"isCharging":true} gives -1 from the optInt default;
                // {"isCharging":false,"plugged":2} gives -1; a reply without isCharging reads as
                // false and also gives -1. A non-JSONObject reply or an exception returns
                // defaultValue instead.
                if (jsonObject.optBoolean("isCharging")) {
                    return jsonObject.optInt("plugged", -1);
                } else {
                    return -1;
                }
            } else {
                Logger.warn("JCommonHelper", "getChargedStatus() returned non-Integer object: " + object);
            }

        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getChargedStatus: "), t);
        }

        return defaultValue;
    }

    /**
     * With -1 as the default, a result of -1 can mean not charging, charging with no plugged
     * value, a reply of the wrong type or a failed call; passing another default to
     * getChargedStatus3 separates the last two from the rest.
     */
    public static int getChargedStatus() {
        return getChargedStatus3(-1);
    }

    public static String getLocalSsid2() {
        try {
            Object object = getData(1608);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getLocalSsid() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getLocalSsid: "), t);
        }
        return "";
    }

    /**
     * Reads the "sc" entry of the config fetched by getConfig. optLong yields 0 when the key is
     * absent or not numeric, so {"sc":30} gives 30 while {} and a null config both give 0.
     */
    public static long getConfigSc(int configId) {
       JSONObject config = getConfig(configId);
       if (null!=config){
           return config.optLong("sc");
       }else {
           return 0;
       }
    }

    /**
     * Code 1007, returned only as a String, else "".
     */
    public static String getFingerprint2() {
        try {
            Object object = getData(1007);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getFingerprint() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getFingerprint: "), t);
        }
        return "";
    }

    /**
     * Code 1015 through getData; any other outcome yields "".
     */
    public static String getProduct2() {
        try {
            Object object = getData(1015);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getProduct() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getProduct: "), t);
        }
        return "";
    }

    /**
     * Code 1010, with "" for a wrong type, a null reply or an exception.
     */
    public static String getMac2() {
        try {
            Object object = getData(1010);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getMac() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getMac: "), t);
        }
        return "";
    }

    /**
     * Code 2500; only a Boolean reply is unboxed, so false is returned both for a real false and
     * for every failure or non-Boolean reply.
     */
    public static boolean getRootState2() {
        try {
            Object object = getData(2500);
            if (object instanceof Boolean) {
                return (Boolean) object;
            } else {
                Logger.warn("JCommonHelper", "getRootState() returned non-Boolean object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getRootState: "), t);
        }
        return false;
    }

    /**
     * Code 1001 through getData with a "" fallback; DataCollectorDefaultApi.getAndroidId3 calls
     * this when its switch is on.
     */
    public static String getAndroidId2() {
        try {
            Object object = getData(1001);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getAndroidId() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getAndroidId: "), t);
        }
        return "";
    }

    /**
     * Code 1014, "" fallback.
     */
    public static String getOsVersionName2() {
        try {
            Object object = getData(1014);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getOsVersionName() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getOsVersionName: "), t);
        }
        return "";
    }

    /**
     * Code 1026, "" fallback.
     */
    public static String getTimeZone2() {
        try {
            Object object = getData(1026);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getTimeZone() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getTimeZone: "), t);
        }
        return "";
    }

    /**
     * Code 1011 through getData; getManufacturerApi2 fetches the same code through getDataApi.
     */
    public static String getManufacturer2() {
        try {
            Object object = getData(1011);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getManufacturer() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getManufacturer: "), t);
        }
        return "";
    }

    /**
     * Same code 1011 as getManufacturer2, sent with the useApi flag; the reply is handled the same
     * way.
     */
    public static String getManufacturerApi2() {
        try {
            Object object = getDataApi(1011,true);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getManufacturerApi() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getManufacturerApi: "), t);
        }
        return "";
    }

    /**
     * Code 1009, "" fallback.
     */
    public static String getLanguage2() {
        try {
            Object object = getData(1009);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getLanguage() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getLanguage: "), t);
        }
        return "";
    }

    /**
     * Code 1002, "" fallback.
     */
    public static String getBrand2() {
        try {
            Object object = getData(1002);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getBrand() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getBrand: "), t);
        }
        return "";
    }

    /**
     * Code 1019, "" fallback.
     */
    public static String getRomVersion2() {
        try {
            Object object = getData(1019);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getRomVersion() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getRomVersion: "), t);
        }
        return "";
    }

    /**
     * Code 1900, "" fallback.
     */
    public static String getOaid2() {
        try {
            Object object = getData(1900);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getOaid() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getOaid: "), t);
        }
        return "";
    }

    /**
     * Code 1901, "" fallback.
     */
    public static String getGaid2() {
        try {
            Object object = getData(1901);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getGaid() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getGaid: "), t);
        }
        return "";
    }

    /**
     * Bypasses getData: sends event 19 with a single false argument and keeps the reply only if it
     * is a Bundle, returning null otherwise.
     */
    public static Bundle getGps2() {
        try {
            Object object = EventBridge.invoke(19, null, null, false);
            if (object instanceof Bundle) {
                return (Bundle) object;
            } else {
                Logger.warn("JCommonHelper", "getGps() returned non-Bundle object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getGps: "), t);
        }
        return null;
    }

    /**
     * Code 1601, "" fallback.
     */
    public static String getLocalBssid2() {
        try {
            Object object = getData(1601);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getLocalBssid() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getLocalBssid: "), t);
        }
        return "";
    }

    /**
     * Code 1017; unlike the other string getters the fallback is "0*0" rather than "", the same
     * fallback DataCollectorDefaultApi.getResolutionApi uses.
     */
    public static String getResolution() {
        try {
            Object object = getData(1017);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getResolutione() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getResolutione: "), t);
        }
        return "0*0";
    }

    /**
     * Shared getter path: event 14 with no action or bundle and the code as its only argument. The
     * reply is returned untyped; an exception is logged and turned into null, so callers cannot
     * tell a failed call from a null reply.
     */
    public static Object getData(int code) {
        try {
            return EventBridge.invoke(14, null, null, code);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getData: "), t);
        }
        return null;
    }

    /**
     * Code 2005; the caller's defaultValue is returned unchanged for any non-String reply or
     * failure, and it may itself be null.
     */
    public static String getImsi2(String defaultValue) {
        try {
            Object object = getData(2005);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getImsi() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getImsi: "), t);
        }
        return defaultValue;
    }

    /**
     * Delegates with "" as the default.
     */
    public static String getImei2() {
        return getImei3("");
    }

    /**
     * Code 2004, returning the caller's default when the reply is not a String.
     */
    public static String getImei3(String defaultValue) {
        try {
            Object object = getData(2004);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getImei() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getImei: "), t);
        }
        return defaultValue;
    }

    /**
     * Code 1020; the fallback is "0", differing from both "" and the "0*0" of getResolution.
     */
    public static String getScreenSize2() {
        try {
            Object object = getData(1020);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getScreenSize() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getScreenSize: "), t);
        }
        return "0";
    }

    /**
     * Delegates with "" as the default.
     */
    public static String getNetworkOperator2() {
        return getNetworkOperator3("");
    }

    /**
     * Code 1506, with the caller's default for anything but a String.
     */
    public static String getNetworkOperator3(String defaultValue) {
        try {
            Object object = getData(1506);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getNetworkOperator() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getNetworkOperator: "), t);
        }
        return defaultValue;
    }

    /**
     * Code 1504; the reply is kept only when it is a String, and defaultValue covers everything
     * else.
     */
    public static String getIntNetworkType2(String defaultValue) {
        try {
            Object object = getData(1504);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getIntNetworkType() returned non-Integer object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getIntNetworkType: "), t);
        }
        return defaultValue;
    }

    /**
     * Sends event 24 with the config id. The reply is cast without an instanceof test, so null is
     * logged at debug and returned, while a reply of another type raises ClassCastException, which
     * is logged and also yields null. getConfigSc turns that null into 0.
     */
    @SuppressWarnings("unchecked")
    public static JSONObject getConfig(int configId) {
        try {
           JSONObject jsonObject= (JSONObject)EventBridge.invoke(24, null, null, configId);
           Logger.debug("JCommonHelper", "getConfig: " + jsonObject);
           return jsonObject;
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getConfig: "), t);
        }
        return null;
    }

    /**
     * Same event 14 as getData but with two arguments, the code and the useApi flag, so the
     * dispatcher receives a two-element array instead of one; failures are logged under the
     * getData prefix and yield null.
     */
    public static Object getDataApi(int code,boolean useApi) {
        try {
            return EventBridge.invoke(14, null, null, code,useApi);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getData: "), t);
        }
        return null;
    }

    /**
     * Forwards the caller's bundle unchanged as event 15 and discards any reply; the bundle is not
     * checked for null here.
     */
    public static void syncInfo(Bundle bundle) {
        try {
            Logger.debug("JCommonHelper", "si");
            EventBridge.invoke(15, null, bundle);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in si: "), t);
        }
    }

    /**
     * Same pattern as syncInfo under event 16.
     */
    public static void syncCommand(Bundle bundle) {
        try {
            Logger.debug("JCommonHelper", "cm");
            EventBridge.invoke(16, null, bundle);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in cm: "), t);
        }
    }

    /**
     * Delegates with "" as the default.
     */
    public static String getFirstBoot2() {
        return getFirstBoot3("");
    }

    /**
     * Code 1032, else the caller's default.
     */
    public static String getFirstBoot3(String defaultValue) {
        try {
            Object object = getData(1032);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getFirstBoot() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getFirstBoot: "), t);
        }
        return defaultValue;
    }

    /**
     * Shorthand for getAppListApi with isCron false.
     */
    public static List<String> getAppList(int type) {
        return getAppListApi(false, type);
    }

    /**
     * The varargs array is handed on as the args array of EventBridge.invoke rather than wrapped
     * in another array, so the dispatcher sees the caller's arguments as given. Event 26 carries
     * the bundle, the raw reply is returned, and a failure gives null.
     */
    public static Object invokeAction(Bundle bundle, Object ... args) {
        try {
            return EventBridge.invoke(26, null, bundle, args);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in sendAction: "), t);
        }
        return null;
    }

    /**
     * One of five methods here that send event 11; each builds or forwards a bundle with its own
     * keys, here only "connected", so these events differ only in what the bundle holds.
     */
    public static void syncConnectedState(boolean connected) {
        try {
            Logger.debug("JCommonHelper", "syncConnectedState");
            Bundle bundle = new Bundle();
            bundle.putBoolean("connected", connected);
            EventBridge.invoke(11, null, bundle);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in syncConnectedState: "), t);
        }
    }

    /**
     * Event 11 with only the "auth" key; unlike its siblings it logs nothing before dispatch.
     */
    public static void syncAuthState(boolean authEnabled) {
        try {
            Bundle bundle = new Bundle();
            bundle.putBoolean("auth", authEnabled);
            EventBridge.invoke(11, null, bundle);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in syncAuthState: "), t);
        }
    }

    /**
     * Sends event 21 with isCron and keeps only a JSONObject reply, logging it at debug; any other
     * reply or an exception gives null.
     */
    @SuppressWarnings("unchecked")
    public static JSONObject getDeviceInfo2(boolean isCron) {

        try {
            Object object = EventBridge.invoke(21, null, null, isCron);
            if (object instanceof JSONObject) {
                Logger.debug("JCommonHelper", "getDeviceInfo: " + object);
                return (JSONObject) object;
            } else {
                Logger.warn("JCommonHelper", "getDeviceInfo() returned non-JSONObject object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getDeviceInfo: "), t);
        }
        return null;
    }

    /**
     * Same as getDeviceInfo2(false).
     */
    public static JSONObject getDeviceInfo3() {
        return getDeviceInfo2(false);
    }

    public static String getBaseBand2() {
        try {
            Object object = getData(2001);
            if (object instanceof String) {
                return (String) object;
            } else {
                Logger.warn("JCommonHelper", "getBaseBand() returned non-String object: " + object);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getBaseBand: "), t);
        }
        return "";
    }

    /**
     * isConfigEnabled and isConfigEnabledDefault both pass true, so they give the same answer;
     * each ends in isConfigEnable(configId, true, true, false, false, false).
     */
    public static boolean isConfigEnabled(int configId) {
        return isConfigEnabledWithUserConfig(configId, true);
    }

    public static boolean isConfigEnabledDefault(int configId) {
        return isConfigEnabledWithUserConfig(configId, true);
    }

    /**
     * The boolean fills the controlState slot of isConfigEnable, with checkInitialized true and
     * the foreground, rate and count flags false.
     */
    public static boolean isConfigEnabledWithUserConfig(int configId, boolean returnDefaultOnError) {
        return isConfigEnable(configId, returnDefaultOnError, true, false, false, false);
    }

    /**
     * Here the foreground argument lands in the controlState slot while prioritizeFg is fixed to
     * true; for example (5, false) becomes isConfigEnable(5, false, true, true, false, false).
     */
    public static boolean isConfigEnabledForeground(int configId, boolean foreground) {
        return isConfigEnable(configId, foreground, true, true, false, false);
    }

    /**
     * Event 22 with isCron and type. A null reply or a reply of another type returns null without
     * a warning; as in getAppPackageNames2 the element type is not checked.
     */
    @SuppressWarnings("unchecked")
    public static List<String> getAppListApi(boolean isCron, int type) {
        try {
            Object object = EventBridge.invoke(22, null, null, isCron, type);
            if (object == null) {
                return null;
            } else if (object instanceof List<?>) {
                return (List<String>) object;
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in getAppList: "), t);
        }
        return null;
    }

    /**
     * Event 13 with the server time under "serverTime".
     */
    public static void onLogin(long serverTime) {
        try {
            Logger.debug("JCommonHelper", "onLogin");
            Bundle bundle = new Bundle();
            bundle.putLong("serverTime", serverTime);
            EventBridge.invoke(13, null, bundle);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in onLogin: "), t);
        }
    }

    /**
     * Event 12 with the three values; rid is stored under "regId", and uid goes in as a long.
     */
    public static void onRegister(long uid, String password, String rid) {
        try {
            Logger.debug("JCommonHelper", "onRegister");
            Bundle bundle = new Bundle();
            bundle.putLong("uid", uid);
            bundle.putString("regId", rid);
            bundle.putString("password", password);
            EventBridge.invoke(12, null, bundle);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in onRegister: "), t);
        }
    }

    /**
     * 只初始化一次，appKey 为空时不初始化
     */
    public static void initServerConfig(Context context) {
        try {
            Logger.debug("JCommonHelper", "initServerConfig");
            String appKey = AppKeyProvider.getAppKey(context);
            // An empty or null key returns before the flag is touched, so a later call with a
            // non-empty key can still initialise.
            if (TextUtils.isEmpty(appKey)) {
                Logger.warn("JCommonHelper", "initServerConfig appKey: " + appKey);
                return;
            }
            // The check and the set are one atomic step, so even when two threads pass the
            // empty-key test at the same moment only one registers a callback and starts the SDK.
            if (initialized.compareAndSet(false, true)) {
                // The flag is set in the check, before the callback is added and before startup
                // runs, so if either of them throws, later calls still skip initialisation and
                // nothing retries it.
                JCommonHelper.addCallback(new DefaultEventCallback());
                initSdk(context, appKey, SdkVersion.versionName, SdkVersion.versionCode);
            }
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in initServerConfig: "), t);
        }
    }

    /**
     * Runs after the callback has been registered, so DefaultEventCallback is in place when event
     * 10 is dispatched. This is the only send that carries a Context, through invokeWithContext;
     * the bundle holds the app key and the version name and number taken from SdkVersion.
     */
    private static void initSdk(Context context, String appKey, String jVersionName, int jVersionInt) {
        try {
            Logger.debug("JCommonHelper", "initServerConfig imp");
            Bundle bundle = new Bundle();
            bundle.putString("appKey", appKey);
            bundle.putString("jversion_name", jVersionName);
            bundle.putInt("jversion", jVersionInt);
            EventBridge.invokeWithContext(context, 10, null, bundle);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in init: "), t);
        }
    }

    /**
     * Forwards a caller-built bundle as event 11, the same event the single-key sync methods use.
     */
    public static void syncUserConfig(Bundle bundle) {
        try {
            Logger.debug("JCommonHelper", "syncUserConfig");
            EventBridge.invoke(11, null, bundle);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in syncUserConfig: "), t);
        }
    }

    /**
     * Catches registration failures itself, so a failed registration is logged and
     * initServerConfig still goes on to initSdk.
     */
    private static void addCallback(EventCallback callback) {
        try {
            EventBridge.addCallback(callback);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in addCallback: "), t);
        }
    }

    /**
     * Event 11 with the channel id under the key currently held in channelKey.
     */
    public static void syncChannel(String channelId) {
        try {
            Logger.debug("JCommonHelper", "syncChannel");
            Bundle bundle = new Bundle();
            bundle.putString(channelKey, channelId);
            EventBridge.invoke(11, null, bundle);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in syncChannel: "), t);
        }
    }


    /**
     * The only call in this class that fills the action slot of EventBridge.invoke, sending event
     * 25 with the given name and bundle.
     */
    public static void sendNamedAction(String actionName, Bundle bundle) {
        try {
            EventBridge.invoke(25, actionName, bundle);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in sendAction: "), t);
        }
    }

    /**
     * Event 11 with only the "isForeground" key.
     */
    public static void syncForegroundState(boolean isForeground) {
        try {
            Logger.debug("JCommonHelper", "syncForegroundState");
            Bundle bundle = new Bundle();
            bundle.putBoolean("isForeground", isForeground);
            EventBridge.invoke(11, null, bundle);
        } catch (Throwable t) {
            OooO00o_2.OooOo0O("JCommonHelper", new StringBuilder("Exception in syncForegroundState: "), t);
        }
    }

    /**
     * Sends event 18 with the six values in parameter order; the debug log labels controlState
     * through countLimit as useUserConfig, useRegisterPro, useForeground, useMethodFrq and
     * useMethodCount. Only a Boolean reply is returned; anything else, including null or a failed
     * call, yields false, so an error reads as disabled.
     */
    @SuppressLint("DefaultLocale")
    public static boolean isConfigEnable(int configId, boolean controlState, boolean checkInitialized, boolean prioritizeFg, boolean rateLimit, boolean countLimit) {
        try {
            Logger.debug("JCommonHelper", String.format("Checking isConfigEnable, params: configId=%d, useUserConfig=%b, useRegisterPro=%b, useForeground=%b, useMethodFrq=%b, useMethodCount=%b", configId, controlState, checkInitialized, prioritizeFg, rateLimit, countLimit));
            Object object = EventBridge.invoke(18, null, null, configId, controlState, checkInitialized, prioritizeFg, rateLimit, countLimit);
            if (object instanceof Boolean) {
                Logger.debug("JCommonHelper", "isConfigEnable result: " + object);
                return (Boolean) object;
            } else {
                Logger.warn("JCommonHelper", "isConfigEnable returned non-Boolean: " + object);
            }
        } catch (Throwable t) {
            // Unlike the rest of the class, failures here go to Logger.warn with the config id and
            // only the exception message, not the throwable.
            Logger.warn("JCommonHelper", String.format("Exception in isConfigEnable (configId=%d): %s", configId, t.getMessage()));
        }
        return false;
    }


    /**
     * 所有事件统一转发给 EventDispatcher
     */
    public static class EventBridge {

        /**
         * Logs the event and action, then passes all four values to EventDispatcher.dispatch and
         * returns its reply; nothing is caught here, and the JCommonHelper methods that call it
         * catch Throwable themselves.
         */
        public static Object invoke(int event, String action, Bundle bundle, Object... args) {
            Logger.debug("JCommonHelper", "onEvent: " + event + ", action:" + action);
            return EventDispatcher.dispatch(event, action, bundle, args);
        }

        /**
         * Same as invoke but through dispatchWithContext, with a "c" marker in the log; initSdk is
         * its only caller in this class.
         */
        public static Object invokeWithContext(Context context, int event, String action, Bundle bundle, Object... args) {
            Logger.debug("JCommonHelper", "onEvent c: " + event + ", action:" + action);
            return EventDispatcher.dispatchWithContext(context, event, action, bundle, args);
        }

        /**
         * Registers the callback with EventDispatcher directly, without logging or catching.
         */
        public static void addCallback(EventCallback callback) {
            EventDispatcher.addCallback(callback);
        }
    }


    /**
     * Lazily created singleton that picks a source for base band, Android id and resolution.
     * configControl is loaded from ConfigStore when the instance is built; true routes each getter
     * to the JCommonHelper method that uses getData, false to a private method that uses
     * getDataApi with useApi true. applyConfigControl switches it to true and stores that.
     */
    public static class DataCollectorDefaultApi {

        /**
         * volatile lets the double-checked locking in getInstance publish a fully constructed
         * instance to threads that read the field without taking the lock.
         */
        private static volatile DataCollectorDefaultApi instance;

        private Context context;

        private boolean configControl = false;

        /**
         * The context of the first call is kept for the life of the instance and contexts passed
         * later are ignored. The second null check inside the lock stops two threads that both saw
         * null from building two instances.
         */
        public static DataCollectorDefaultApi getInstance(Context context) {
            if (instance == null) {
                synchronized (DataCollectorDefaultApi.class) {
                    if (instance == null) {
                        instance = new DataCollectorDefaultApi(context);
                    }
                }
            }
            return instance;
        }

        /**
         * Builds the switch item on each call: the namespace is a fixed prefix plus
         * AppIdentity.getIdentifier(context), the key is "load_config" and the default false, so
         * each identifier has its own stored switch.
         */
        private static ConfigItem<Boolean> loadConfigSwitch(Context context) {
            String namespace = "cn.jiguang.sdk.common.core_middle_common_" + AppIdentity.getIdentifier(context);
            return new ConfigItem<>(namespace, "load_config", false);
        }


        /**
         * Base band through getDataApi(2001, true), with the same "" fallback as getBaseBand2.
         */
        private static String getBaseBandApi2() {
            try {
                Logger.debug("DataCollectorDefaultApi", "getBaseBandApi");
                Object object = getDataApi(2001, true);
                if (object instanceof String) {
                    return (String) object;
                } else {
                    Logger.warn("DataCollectorDefaultApi", "getBaseBandApi() returned non-String object: " + object);
                }
            } catch (Throwable t) {
                OooO00o_2.OooOo0O("DataCollectorDefaultApi", new StringBuilder("Exception in getBaseBandApi: "), t);
            }
            return "";
        }

        /**
         * Android id through getDataApi(1001, true), "" fallback.
         */
        private static String getAndroidIdApi2() {
            try {
                Logger.debug("DataCollectorDefaultApi", "getAndroidIdApi");
                Object object = getDataApi(1001, true);
                if (object instanceof String) {
                    return (String) object;
                } else {
                    Logger.warn("DataCollectorDefaultApi", "getAndroidIdApi() returned non-String object: " + object);
                }
            } catch (Throwable t) {
                OooO00o_2.OooOo0O("DataCollectorDefaultApi", new StringBuilder("Exception in getAndroidIdApi: "), t);
            }
            return "";
        }

        /**
         * Resolution through getDataApi(1017, true), with the same "0*0" fallback as
         * JCommonHelper.getResolution.
         */
        private static String getResolutionApi() {
            try {
                Logger.debug("DataCollectorDefaultApi", "getAndroidIdApi");
                Object object = getDataApi(1017, true);
                if (object instanceof String) {
                    return (String) object;
                } else {
                    Logger.warn("DataCollectorDefaultApi", "getResolutioneApi() returned non-String object: " + object);
                }
            } catch (Throwable t) {
                OooO00o_2.OooOo0O("DataCollectorDefaultApi", new StringBuilder("Exception in getResolutioneApi: "), t);
            }
            return "0*0";
        }


        /**
         * 持久化开关，之后走普通取数路径
         */
        public void applyConfigControl() {
            Logger.debug("DataCollectorDefaultApi", "setConfigControl:" + configControl);

            // Returns early once the switch is on, so the store is written at most once per
            // instance.
            if (configControl) return;

            // The store is written before the field changes; if the write throws, the exception
            // leaves the method and configControl stays false. No method of this class sets it
            // back to false.
            ConfigStore.set(this.context, new ConfigItem[]{loadConfigSwitch(this.context).withValue(true)});

            this.configControl = true;
        }

        public boolean isConfigControl() {
            return this.configControl;
        }

        /**
         * Private, so instances come only from getInstance; it reads the stored switch, so once
         * applyConfigControl has stored true, instances built later start on the getData path.
         */
        private DataCollectorDefaultApi(Context context) {
            this.context = context;
            this.configControl = ConfigStore.get(context, loadConfigSwitch(context));
            Logger.debug("DataCollectorDefaultApi", "isConfigControl:" + this.configControl);
        }


        /**
         * true goes to getBaseBand2 and its getData path, false to getBaseBandApi2; both use code
         * 2001.
         */
        public String getBaseBand3() {
            if (this.configControl) {
                return JCommonHelper.getBaseBand2();
            } else {
                Logger.debug("DataCollectorDefaultApi", "getBaseBandApi:" + this.configControl);
                return getBaseBandApi2();
            }
        }

        /**
         * Same routing for the Android id, code 1001 either way.
         */
        public String getAndroidId3() {
            if (this.configControl) {
                return JCommonHelper.getAndroidId2();
            } else {
                return getAndroidIdApi2();
            }
        }

        /**
         * Same routing with code 1017; both branches fall back to "0*0".
         */
        public String getResolution() {
            if (this.configControl) {
                return JCommonHelper.getResolution();
            } else {
                Logger.debug("DataCollectorDefaultApi", "getResolutioneApi:" + this.configControl);
                return getResolutionApi();
            }
        }
    }
}
