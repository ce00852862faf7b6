/*
 * Keeps the app's settings in one lazily created MMKV store and layers typed reads, writes and
 * feature checks on top of it. getPref picks the MMKV getter from the runtime type of the default
 * it is given, and putPref picks the setter from the type of the value. Both do nothing useful
 * until initialized is set to true: reads return the default and writes are dropped, so the flag
 * must be set before any stored value counts. The many short functions further down only forward
 * to these two or to the properties. The readiness checks combine several stored flags with the
 * login state and the stored user.
 */
package app.explore3

import app.model.FinalMarkerA
import app.sentry.AppContextHolder
import app.user.UserSession
import app.widget.action2.ActionDispatcher
import auth.HttpFacade
import com.tencent.mmkv.MMKV
import common.ResourceHelper
import dimen.DimenUtils
import org.greenrobot.eventbus.EventBus
import io.belvinor.android.box.data.CountDownEvent
import io.belvinor.android.box.data.User
import json.JsonUtils
import kotlin.jvm.internal.Ref

@Suppress("UNCHECKED_CAST")
object AppPrefs {
    @JvmField
    var initialized: Boolean = false

    @JvmField
    val prefs: Lazy<MMKV> = lazy(StringSupplier(10)) as Lazy<MMKV>

    @JvmStatic
    fun getPhoneModel(): String {
            // Reads MMKV directly, bypassing the initialized gate; a null result becomes an empty
            // string.
            val originalValue = mmkv.decodeString("key_phone_model_info", "")
            return originalValue ?: ""
        }

    @JvmStatic
    fun shouldShowForegroundNotification(): Boolean {
            val context = AppContextHolder.instance.context
            // LongRef lets the runCatching block hand the install time out. If getPackageInfo
            // throws, the time stays 0, the comparison is false, and the default for the stored
            // flag is false. A value stored under the key wins over the default either way.
            val installTime = Ref.LongRef()
            runCatching {
                installTime.element = context.packageManager.getPackageInfo(context.packageName, 0).firstInstallTime
                ResourceHelper.log(null, ActionDispatcher(installTime, 6))
            }
            // Enabled by default only for installs after this point in time
            return getPref(installTime.element > 1689826955000L, "key_app_foreground_notification") as Boolean
        }

    @JvmStatic
    fun shouldShowMiuiBackgroundTips(): Boolean = mmkv.decodeBool("key_miui_background_tips_dialog_need_show", true)
                && !ActivityLauncher.hasBackgroundPermission(AppContextHolder.instance.context)

    // The MIUI background-permission tips are due: the settings screen for background running is shown.
    @JvmStatic
    fun needRequestPermission(): Boolean = shouldShowMiuiBackgroundTips()

    @JvmStatic
    fun isRestrictionEnabled(): Boolean = shouldShowMiuiBackgroundTips()

    val phoneCpuInfo: String
        get() {
            val originalValue = mmkv.decodeString("key_phone_cpu_info", "")
            return originalValue ?: ""
        }


    @JvmStatic
    fun isBluetoothHeadsetReady(): Boolean {
            // Returns true only when four things hold in this order: the headset flag is on, the
            // login flag is on, a user is found, and the credential token is non-empty. The
            // session refresh runs before the login flag is read. The user comes from
            // ResourceHelper.currentUser, or else is parsed from the stored key_user_data JSON; a
            // failed parse gives null and so false.
            if (getPref(false, "key_bluetooth_headset_enable") as Boolean) {
                UserSession.sessionMutex.refresh()
                if (getPref(false, "key_user_wechat_is_login") as Boolean) {
                    val user = ResourceHelper.currentUser ?: (
                        runCatching {
                            JsonUtils.instance().fromJson(User::class.java, getPref("", "key_user_data") as String) as User?
                        }.getOrNull()
                    )
                    if (user != null && (HttpFacade.getCredentials().token as CharSequence).length > 0) {
                        return true
                    }
                }
            }
            return false
        }

    @JvmStatic
    fun isChargingAnimationReady(): Boolean {
            // Same chain as isBluetoothHeadsetReady, but gated by the charging-animation flag
            // instead of the headset flag.
            if (getPref(false, "key_charging_animation_enable") as Boolean) {
                UserSession.sessionMutex.refresh()
                if (getPref(false, "key_user_wechat_is_login") as Boolean) {
                    val user = ResourceHelper.currentUser ?: (
                        runCatching {
                            JsonUtils.instance().fromJson(User::class.java, getPref("", "key_user_data") as String) as User?
                        }.getOrNull()
                    )
                    if (user != null && (HttpFacade.getCredentials().token as CharSequence).length > 0) {
                        return true
                    }
                }
            }
            return false
        }

    @JvmStatic
    var bluetoothZenteNixY: Int
        set(value) = putPref("key_bluetooth_headset_dynamic_island_y_value", value)
        get() {
        // The default is DimenUtils.toPixels(context, 10), worked out again on each read. Reading
        // through Number lets toInt accept whatever numeric type getPref hands back.
        return (getPref(DimenUtils.toPixels(AppContextHolder.instance.context, 10), "key_bluetooth_headset_dynamic_island_y_value") as Number).toInt()
    }

    val mmkv : MMKV
        get() = prefs.value

    @JvmStatic
    fun <T> getPref(defaultValue: T, key: String): T = getPrefValue(defaultValue, key) as T

    private fun getPrefValue(defaultValue: Any?, key: String): Any? {
        // Before initialization the caller's default comes back unchanged, so
        // isBluetoothHeadsetReady, for example, answers false.
        if (!initialized) return defaultValue

        val mmkv = mmkv
        // The default's type chooses the getter, so it must match the type the value was written
        // with. For example, trafficLimiterDailyUsage writes a Long and reads with 0L, which lands
        // on getLong.
        return when {
            defaultValue is String -> mmkv.getString(key, defaultValue)
            defaultValue is Boolean -> mmkv.getBoolean(key, defaultValue)
            defaultValue is Long -> mmkv.getLong(key, defaultValue.toLong())
            defaultValue is Int -> mmkv.getInt(key, defaultValue)
            defaultValue is Float -> mmkv.getFloat(key, defaultValue)
            defaultValue is ByteArray -> mmkv.getBytes(key, defaultValue)
            else -> Unit
        }
    }

    @JvmStatic
    fun putPref(key: String, value: Any?) {
        // Writes are dropped before initialization. A null value, or a type outside these six,
        // matches no branch and writes nothing.
        if (initialized) {
            val mmkv = mmkv
            when {
                value is String -> mmkv.putString(key, (value as String))
                value is Boolean -> mmkv.putBoolean(key, (value as Boolean))
                value is Long -> mmkv.putLong(key, (value as Long))
                value is Int -> mmkv.putInt(key, (value as Int))
                value is Float -> mmkv.putFloat(key, (value as Float))
                value is ByteArray -> mmkv.putBytes(key, (value as ByteArray))
            }
        }
    }


    @JvmStatic
    fun incrementFeatureUseCount() {
        val originalValue = getPref(0, "key_need_show_user_star_comment_dialog_for_feature_use_count") as Number
        val newValue = originalValue.toInt() + 1
        putPref("key_need_show_user_star_comment_dialog_for_feature_use_count", newValue)
        // Example: the stored count is 2, becomes 3, and 3 > 2 stores the current time. Each later
        // call (4, 5, …) overwrites that timestamp again.
        if (newValue > 2) {
            putPref("key_need_show_user_star_comment_dialog_for_feature_use_more_than_two_time_mills",
                System.currentTimeMillis())
        }
    }

    @JvmStatic
    fun setBluetoothConnected(isBluetoothConnected: Boolean) {
        // The pref is written before the event is posted, so subscribers that read it see the new
        // state, provided initialization has happened.
        AppPrefs.putPref("key_is_bluetooth_device_connected", isBluetoothConnected)
        EventBus.getDefault().post(FinalMarkerA())
    }

    val isNetworkBetaEnabled: Boolean
        get() {
            return getPref(false, "key_network_use_beta") as Boolean
        }

    val countDownEvents: ArrayList<CountDownEvent>
        get() {
            // A missing key yields "[]", so the result is an empty list rather than null.
            val eventsJson = mmkv.decodeString("key_count_down_events", "[]")
            val collectionType = JsonUtils.listType(CountDownEvent::class.java)
            val list = JsonUtils.instance().fromJsonType(eventsJson, collectionType)
            return (list as Collection<*>).toMutableList() as ArrayList<CountDownEvent>
        }


    @JvmStatic
    public fun removePref(key: String) {
        // Not gated by initialized; the first call here also forces the MMKV instance to be
        // created.
        mmkv.remove(key)
    }

    /**
     * From here to onFeatureEnabled, each function only forwards to getPref, putPref, removePref
     * or a property above. They differ in name and argument order: getString and putString take
     * the key first, while getPref takes the default first.
     */
    @JvmStatic
    operator fun <T> get(defaultValue: T, key: String): T = getPref(defaultValue, key)

    @JvmStatic
    fun <T> read(defaultValue: T, key: String): T = getPref(defaultValue, key)

    @JvmStatic
    fun <T> popularSearches(defaultValue: T, key: String): T = getPref(defaultValue, key)

    @JvmStatic
    fun getBooleanPref(defaultValue: Boolean, key: String): Boolean = getPref(defaultValue, key)

    @JvmStatic
    fun <T> getValue(defaultValue: T, key: String): T = getPref(defaultValue, key)

    @JvmStatic
    fun <T> pref(defaultValue: T, key: String): T = getPref(defaultValue, key)

    @JvmStatic
    fun getPrefString(defaultValue: String, key: String): String = getPref(defaultValue, key)

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = getPref(defaultValue, key)

    @JvmStatic
    fun put(key: String, value: Any?) = putPref(key, value)

    @JvmStatic
    fun putValue(key: String, value: Any?) = putPref(key, value)

    @JvmStatic
    fun putLong(key: String, value: Long) = putPref(key, value)

    @JvmStatic
    fun setPref(key: String, value: Any?) = putPref(key, value)

    /** Value-first form, in the order of getPref(default, key), for number prefs. */
    @JvmStatic
    fun setPref(value: Number, key: String) = putPref(key, value)

    @JvmStatic
    fun savePref(key: String, value: Any?) = putPref(key, value)

    @JvmStatic
    fun putString(key: String, value: String?) = putPref(key, value)

    @JvmStatic
    @JvmName("mmkvInstance")
    fun getMmkv(): MMKV = mmkv

    @JvmStatic
    fun mmkv(): MMKV = mmkv

    @JvmStatic
    fun getStorage(): MMKV = mmkv

    @JvmStatic
    fun storage(): MMKV = mmkv

    @JvmStatic
    fun remove(key: String) = removePref(key)

    @JvmStatic
    fun getCpuInfo(): String = phoneCpuInfo

    @JvmStatic
    @JvmName("countDownEventList")
    fun getCountDownEvents(): ArrayList<CountDownEvent> = countDownEvents

    @JvmStatic
    @JvmName("networkBetaEnabled")
    fun isNetworkBetaEnabled(): Boolean = isNetworkBetaEnabled

    @JvmStatic
    fun isBeta(): Boolean = isNetworkBetaEnabled

    /**
     * Reads only the stored flag, unlike isChargingAnimationReady, which also requires login and a
     * user.
     */
    @JvmStatic
    fun isChargingAnimationEnable(): Boolean = getPref(false, "key_charging_animation_enable")

    @JvmStatic
    fun onFeatureEnabled() = incrementFeatureUseCount()

    val isEarpopEnabled: Boolean
        get() = getPref(false, "key_bluetooth_headset_enable")

    val isWechatLogin: Boolean
        get() = getPref(false, "key_user_wechat_is_login")

    // Set when a deep link asks for the system-info or hitokoto tab, so the tab shows without a widget.
    @JvmField
    var isEnableSystemInfoIfDeepLinkInWant: Boolean = false

    @JvmField
    var isEnableHitokotoIfDeepLinkInWant: Boolean = false

    var trafficLimiterDailyUsage: Long
        get() = getPref(0L, "key_traffic_limiter_daily_usage")
        set(value) = putPref("key_traffic_limiter_daily_usage", value)

    var trafficLimiterLastResetDay: Int
        get() = getPref(-1, "key_traffic_limiter_last_reset_day")
        set(value) = putPref("key_traffic_limiter_last_reset_day", value)

    // The CPU name recorded for this phone; the system-info page shows it as the device name.
    @JvmStatic
    fun deviceName(): String = phoneCpuInfo

    // Total memory rounded up to whole gigabytes, e.g. "8GB".
    @JvmStatic
    fun memorySize(): String = "${Math.ceil(WidgetConstants.getMemoryInfo().first.toDouble()).toInt()}GB"
}
