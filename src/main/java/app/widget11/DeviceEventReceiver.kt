/*
 * Reacts to broadcast intents for home-screen widgets and a Bluetooth headset popup, and the
 * constructor's kind picks the behaviour: kind 0 handles power and battery, 1 handles headset
 * connect and disconnect with the popup, 2 resets a connected device, 3 handles configuration
 * changes, 4 handles date and time, and any other value handles trend source selection.
 * handleIntent does the work for each delivered intent. enable reports whether that kind should be
 * active right now, based on added widget types, stored login state and the shared paused flag.
 * Results leave through WidgetManager update requests, ResourceHelper posts, EventBus, broadcasts
 * and, for kind 1, a BLE scan and popup activities. Kinds 1 and 2 read paused in opposite ways, so
 * at most one of them is enabled at a time.
 */
package app.widget11

import app.blur.StringListConverter
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import app.user.UserSession
import app.rallanex.AppState
import app.widget11.AirPodsScanCallback
import app.widget11.AirPodsBatteryReader
import app.widget11.BleScanTimeout
import broadcast.CoroutineUtils
import app.core.ResourceHelper
import coroutines.CoroutineLauncher
import app.db.migration.WidgetRepository
import org.greenrobot.eventbus.EventBus
import app.bluetooth.event.ResetBluetoothDeviceEvent
import app.explore.actions.ExploreDataHolder
import app.explore3.ActivityLauncher
import app.widget.WidgetUtils
import app.explore3.AppPrefs
import app.explore3.DelayedOneSecondCallback
import app.explore3.WidgetConstants
import app.explore3.isGifUrl
import app.norsavio.BluetoothBatteryState
import app.home.AnalyticsEvent
import app.home.AnimationEntryMessage
import app.home.PopupLogMessage
import json.JsonUtils
import app.messages.LogLine
import auth.HttpFacade
import app.debug.DebugActionFunction as ServiceCallAction // type 5: the new-headset broadcast for the address
import app.values.ValueLogMessage
import app.widget.lifecycle.ServiceLifecycleHandler
import app.widget9.WidgetManager
import io.belvinor.android.box.data.User
import io.belvinor.android.box.widget.domain.WidgetService
import kotlinx.coroutines.Job
import kotlin.jvm.internal.Ref

// One class serves several receivers; kind selects which behaviour this instance implements.
class DeviceEventReceiver(@JvmField val kind: Int) : ServiceLifecycleHandler {

    /**
     * Dispatches on kind first and then on the intent action. Actions that a kind does not list
     * fall through without effect, except in kind 1, which still refreshes the Bluetooth widgets
     * after its action switch.
     */
    override fun handleIntent(context: Context, intent: Intent) {
        when (kind) {
            0 -> {
                // An intent without an action is ignored for kind 0.
                val action = intent.action ?: return
                when (action) {
                    Intent.ACTION_POWER_CONNECTED,
                    Intent.ACTION_BATTERY_CHANGED,
                    Intent.ACTION_POWER_DISCONNECTED -> {
                        // The database read is wrapped, so a failing query only skips the
                        // per-widget battery updates. The two standby widget updates below still
                        // run.
                        val x = runCatching {
                            val db = WidgetRepository.getInstance().db
                            db.desktopWidgetDao().getWidgetsByTypeAndFamily("battery", "small")
                        }
                        x.onSuccess { all ->
                            if (all.isNotEmpty()) {
                                // Each small battery widget is refreshed by its own count value,
                                // so three stored widgets give three separate update requests.
                                val counts = all.map { it.count }
                                counts.forEach {
                                    WidgetManager.requestWidgetUpdate("battery", it)
                                }
                            }
                        }
                        // The standby battery widgets are refreshed on every power or battery
                        // event, whether or not any small battery widget exists.
                        WidgetManager.requestWidgetUpdate("standByBeansBattery", null)
                        WidgetManager.requestWidgetUpdate("standByBatteryEmoji", null)
                    }
                }
            }

            1 -> {
                // When the headset popup is switched off or usage access is missing, nothing in this
                // branch runs, not even the final Bluetooth widget refresh.
                if (!AppPrefs.isEarpopEnabled || !ActivityLauncher.hasUsageStatsPermission(context)) return
                val db = WidgetRepository.getInstance().db
                when (intent.action) {
                    "android.bluetooth.device.action.BATTERY_LEVEL_CHANGED" -> {
                        // A missing extra gives -1, and that -1 is stored and posted like a real
                        // level.
                        val newLevel = intent.getIntExtra("android.bluetooth.device.extra.BATTERY_LEVEL", -1)
                        AppPrefs.putPref("key_bluetooth_battery_level", newLevel)
                        ResourceHelper.postNullable(null, AnalyticsEvent(newLevel, 16))
                    }
                    BluetoothDevice.ACTION_ACL_CONNECTED -> {
                        ResourceHelper.post(LogLine(26))
                        val device: BluetoothDevice? =
                            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                        if (device != null) {
                            runCatching {
                                ResourceHelper.post(BluetoothDeviceMessage(device, 3))
                                // This return leaves handleIntent itself, because runCatching is
                                // inline. A device that is not bonded therefore skips the popup,
                                // the connected flag and the widget refresh at the end of kind 1.
                                // If reading the bond state throws, the failure is swallowed and
                                // handling continues.
                                if (device.bondState != BluetoothDevice.BOND_BONDED) return
                            }
                            // A stored animation for this address drives the popup path. With no
                            // match, the else branch further down logs all entries and handles the
                            // device as unknown.
                            val animation = db.bluetoothAnimationDao().findByAddress(device.address)
                            if (animation != null) {
                                // This is kept as a var because the VIP check below may replace it
                                // with the window type used when VIP is not available.
                                var windowType = animation.windowType
                                val customDeviceName = animation.customDeviceName
                                val address = animation.address
                                val isEnhancedModeEnable = animation.isEnhancedModeEnable

                                ResourceHelper.post(ConnectedAnimationMessage(animation, 1))

                                // With the popup switched off for this device, handling stops
                                // here, so the connected flag stays unchanged and no widgets are
                                // refreshed.
                                if (!animation.popupEnable) {
                                    ResourceHelper.post(ReceiverLogMessage(3))
                                    return
                                }
                                AppPrefs.setBluetoothConnected(true)
                                ResourceHelper.post(ConnectedAnimationMessage(animation, 0))

                                ResourceHelper.post(LogLine(27))
                                // Enhanced mode starts a low-power BLE scan, filtered by the
                                // converter's filters. The battery reader receives the device
                                // address, window type and theme index so it can act on scan
                                // results for this device.
                                if (isEnhancedModeEnable) {
                                    ResourceHelper.post(LogLine(28))
                                    val modeIdentifier = WidgetConstants.getThemeIndex(context)
                                    val deviceAddress = device.address
                                    val windowType2 = animation.windowType
                                    // Shared with the scan callback so it can cancel the job started below
                                    val scanJob = Ref.ObjectRef<Job?>()
                                    val bluetoothManager =
                                        context.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
                                    if (bluetoothManager != null) {
                                        val bluetoothAdapter = bluetoothManager.adapter
                                        val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
                                        // A report delay of 1 ms makes the scanner deliver results
                                        // in batches rather than one at a time.
                                        val scanSettings = ScanSettings.Builder()
                                            .setScanMode(ScanSettings.SCAN_MODE_LOW_POWER)
                                            .setReportDelay(1L)
                                            .build()
                                        val callbackScanner = bluetoothAdapter.bluetoothLeScanner
                                        val onScanResult = AirPodsBatteryReader(
                                            scanJob,
                                            deviceAddress,
                                            context,
                                            windowType2,
                                            modeIdentifier
                                        )
                                        val scanCallback =
                                            AirPodsScanCallback(callbackScanner, onScanResult)
                                        bluetoothLeScanner.startScan(
                                            StringListConverter.createAirPodsFilters(),
                                            scanSettings,
                                            scanCallback
                                        )
                                        // The job handle is stored only after the scan has
                                        // started, and the timed job is given the same scanner and
                                        // callback as startScan.
                                        scanJob.element = CoroutineLauncher.launch(
                                            CoroutineLauncher.defaultScope(),
                                            null,
                                            null,
                                            BleScanTimeout(bluetoothLeScanner, scanCallback, null),
                                            3
                                        )
                                    }
                                }

                                ResourceHelper.post(LogLine(29))
                                val videoPath = animation.videoPath
                                val deviceName2 = if (customDeviceName.isEmpty()) {
                                    animation.deviceName
                                } else {
                                    customDeviceName
                                }
                                // Values of the tracked device are only used when it is the same address
                                val duration = if (isEnhancedModeEnable) {
                                    if (AppState.listener?.address == address) {
                                        AppState.listener?.battery ?: -2
                                    } else {
                                        -2
                                    }
                                } else {
                                    -1
                                }
                                val initialDelay = if (isEnhancedModeEnable) {
                                    if (AppState.listener?.address == address) {
                                        AppState.listener?.batteryLeft ?: -2
                                    } else {
                                        -2
                                    }
                                } else {
                                    -1
                                }
                                val count = if (isEnhancedModeEnable) {
                                    if (AppState.listener?.address == address) {
                                        AppState.listener?.batteryRight ?: -2
                                    } else {
                                        -2
                                    }
                                } else {
                                    -1
                                }
                                val packageName = if (isEnhancedModeEnable) {
                                    if (AppState.listener?.address == address) {
                                        AppState.listener?.batteryCase ?: -2
                                    } else {
                                        -2
                                    }
                                } else {
                                    -1
                                }
                                val targetPackageName = WidgetConstants.getThemeIndex(context)
                                val dataSource = animation.theme
                                // True only for a non-enhanced animation that uses either gif
                                // window theme and whose window type is not video. For example,
                                // theme "gif_window_theme_default" with a non-video window type
                                // and enhanced mode off gives true.
                                val smallImagePath = !isEnhancedModeEnable && (dataSource == "gif_window_theme_default" || dataSource == "gif_window_theme_transparent") && windowType != "window_type_video"
                                // When smallImagePath is false this is always true. Otherwise it
                                // is false only when the image is not a GIF, there is no custom
                                // name, there is no audio path and dismissDelay is exactly 10. An
                                // image ending in ".gif" keeps it true.
                                val shouldShowAudioPlayer = if (smallImagePath) {
                                    val isGif = animation.imagePath.lowercase().isGifUrl()
                                    val nameWithoutExtension = customDeviceName.length > 0
                                    val hasAudioPath = animation.audioPath.length > 0
                                    val isNotGif = !isGif && !nameWithoutExtension && !hasAudioPath && animation.dismissDelay == 10
                                    if (isNotGif) false else true
                                } else true
                                val exploreItemData1 =
                                    ExploreDataHolder.getInstance()
                                        .findItem("bluetooth", "small", "")
                                val config = exploreItemData1?.config
                                // A missing explore item or config counts as needing the VIP page,
                                // so noVipPageNeeded is false.
                                val noVipPageNeeded = config != null && !config.needShowVipPage(null)
                                ResourceHelper.post(
                                    PopupLogMessage(
                                        1,
                                        noVipPageNeeded,
                                        shouldShowAudioPlayer
                                    )
                                )
                                if (shouldShowAudioPlayer) {
                                    val accountCenter = UserSession.Instance
                                    // If any login, token or VIP check fails and the explore
                                    // config does not waive the VIP page, the popup is switched to
                                    // the window type without VIP. A logged-in VIP user with a
                                    // non-empty token and a current token keeps the stored window
                                    // type.
                                    if ((!AppPrefs.getPref(
                                            false,
                                            "key_user_wechat_is_login"
                                        ) || ResourceHelper.getCurrentToken() == null || HttpFacade.getCredentials().token.length <= 0 || accountCenter.currentUser?.isVip != true || HttpFacade.getCredentials().token.length <= 0 || ResourceHelper.getCurrentToken() == null) && !noVipPageNeeded
                                    ) {
                                        windowType = "window_type_without_vip"
                                    }

                                }
                                ResourceHelper.postNullable(
                                    null,
                                    ValueLogMessage(
                                        windowType,
                                        25
                                    )
                                )
                                // The window type passed here may be the replaced one, while
                                // imagePath, audioPath and theme always come straight from the
                                // stored animation.
                                ActivityLauncher.showConnected(
                                    context,
                                    videoPath,
                                    deviceName2,
                                    duration,
                                    initialDelay,
                                    count,
                                    packageName,
                                    targetPackageName,
                                    windowType,
                                    animation.imagePath,
                                    animation.audioPath,
                                    animation.theme,
                                    device.address,
                                    animation.dismissDelay
                                )
                                // Prefer the overall level, else the average of the known side levels
                                val popupLevel = if (AppState.listener?.address != address) -1 else {
                                    val theme = AppState.listener
                                    val value = theme?.batteryLeft ?: -1
                                    val value2 = theme?.batteryRight ?: -1
                                    val value3 = theme?.battery ?: -1
                                    if (value3 != -1) value3 else if (value == -1) value2 else if (value2 == -1) value else (value + value2) / 2
                                }
                                ActivityLauncher.showPopup(context, popupLevel)
                                ResourceHelper.postNullable(
                                    null,
                                    BluetoothDeviceMessage(
                                        device,
                                        0
                                    )
                                )
                            } else {
                                // Every stored animation is posted with its index before the
                                // unknown device is handled.
                                db.bluetoothAnimationDao().getAll().forEachIndexed { index, it ->
                                    ResourceHelper.post(
                                        AnimationEntryMessage(
                                            index,
                                            it,
                                            16
                                        )
                                    )
                                }

                                // The preference is keyed by the device address and defaults to
                                // false. Only a false value leads to the new-headset action below.
                                if (AppPrefs.getPref(false, device.address)) {
                                    ResourceHelper.post(
                                        BluetoothDeviceMessage(
                                            device,
                                            1
                                        )
                                    )
                                } else {
                                    ResourceHelper.post(
                                        BluetoothDeviceMessage(
                                            device,
                                            2
                                        )
                                    )
                                    val address = device.address
                                    val startAction = ServiceCallAction(context, address, 5)
                                    // Failures while checking or starting the service are
                                    // swallowed. When the widget service is not running, it is
                                    // started first and the action runs one second later through
                                    // the delayed callback, so that the service has time to come
                                    // up.
                                    runCatching {
                                        if (!ActivityLauncher.isServiceRunning(
                                                context,
                                                WidgetService::class.java.name
                                            )
                                        ) {
                                            WidgetUtils.startWidgetService(context)
                                            CoroutineLauncher.launch(
                                                CoroutineLauncher.defaultScope(),
                                                null,
                                                null,
                                                DelayedOneSecondCallback(startAction, null),
                                                3
                                            )
                                        } else {
                                            startAction.invoke()
                                        }
                                    }
                                }
                            }
                        }
                    }
                    BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                        // A disconnect clears the connected flag for any device, without checking
                        // which device disconnected.
                        AppPrefs.setBluetoothConnected(false)
                        ResourceHelper.post(ReceiverLogMessage(0))
                        ResourceHelper.postNullable(
                            null,
                            ReceiverLogMessage(1)
                        )
                    }
                }
                // This is reached after every kind 1 intent that passes the enabled check, unless
                // the connect path returned early.
                WidgetManager.refreshBluetoothWidgets()
                ResourceHelper.postNullable(null, ReceiverLogMessage(2))
            }

            2 -> {
                when (intent.action) {
                    BluetoothDevice.ACTION_ACL_CONNECTED -> {
                        // The device message is posted even when the extra is missing and the
                        // device is null. Only a non-null device produces the reset event.
                        val bluetoothDevice: BluetoothDevice? =
                            intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE)
                        ResourceHelper.post(
                            BluetoothDeviceMessage(
                                bluetoothDevice,
                                4
                            )
                        )
                        if (bluetoothDevice != null) {
                            val address = bluetoothDevice.address
                            // The device name can be null here, and it is passed to the reset
                            // event as is.
                            val name = bluetoothDevice.name
                            EventBus.getDefault().post(ResetBluetoothDeviceEvent(address, name))
                        }
                    }
                }
            }

            3 -> {
                // Any configuration change refreshes the "audio-temple-block" widget type.
                if (intent.action == "android.intent.action.CONFIGURATION_CHANGED") {
                    WidgetManager.requestWidgetUpdate("audio-temple-block", null)
                }
            }

            4 -> {
                when (intent.action) {
                    Intent.ACTION_DATE_CHANGED,
                    Intent.ACTION_TIME_CHANGED -> {
                        // A date or time change refreshes every widget and also sends the two
                        // update broadcasts for widgets that listen for them.
                        WidgetManager.refreshAll()
                        CoroutineUtils.sendBroadcast(
                            context,
                            "io.belvinor.android.box.widget.UPDATE_IF_NEED_TIME_OR_BATTERY"
                        )
                        CoroutineUtils.sendBroadcast(context, "miui.appwidget.action.APPWIDGET_UPDATE")
                    }
                }
            }

            else -> {
                // Each of the four trend actions maps to the source key stored on the widget. Any
                // other action ends handling without touching the database.
                val pref = when (intent.action) {
                    "io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_36KR" -> "36kr"
                    "io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_BILIBILI" -> "bilibili"
                    "io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_WEIBO" -> "weibo"
                    "io.belvinor.android.box.ACTION_TREND_DATA_SOURCE_ZHIHU" -> "zhihu"
                    else -> return
                }

                updateTrendSource(intent, pref)
            }
        }
    }

    companion object {

        /**
         * This flag is shared by every instance. It decides whether kind 1 or kind 2 reports
         * itself enabled.
         */
        @JvmField
        var paused: Boolean = false

        /**
         * Writes the chosen source into the trend widget named by the "id" extra. The extra
         * defaults to -1, so a missing or negative id changes nothing.
         */
        @JvmStatic
        fun updateTrendSource(intent: Intent, pref: String) {
            val id = intent.getIntExtra("id", -1)
            val db = WidgetRepository.getInstance().db
            if (id <= -1) return
            val findById = db.trendWidgetDao().findById(id)
            // An unknown id updates nothing. A found row is replaced by a copy with only
            // dataSource changed, and then all trend widgets are refreshed.
            if (findById != null) {
                db.trendWidgetDao().update(findById.copy(dataSource = pref))
                WidgetManager.requestWidgetUpdate("trend", null)
            }
        }
    }

    /**
     * Tells the lifecycle host whether this kind should currently receive intents, computed anew
     * on each call from widget and login state.
     */
    override fun enable(): Boolean {
        return when (kind) {
            0 -> {
                // Kind 0 is enabled as long as at least one of the three battery widget types is
                // added.
                WidgetManager.isWidgetTypeAdded("battery")
                        || WidgetManager.isWidgetTypeAdded("standByBeansBattery")
                        || WidgetManager.isWidgetTypeAdded("standByBatteryEmoji")
            }
            1 -> {
                UserSession.Instance
                // Login is read from a stored boolean. The user comes from the cached value, or
                // else from the stored JSON, and a parse failure gives null and so disables this
                // kind.
                if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                    val user: User? = ResourceHelper.cachedUser ?: runCatching {
                        JsonUtils.get().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
                    }.getOrNull()
                    // All three must hold: a user exists, the credential token is not empty, and
                    // paused is false.
                    user != null &&
                            HttpFacade.getCredentials().token.isNotEmpty() &&
                            !paused
                } else {
                    false
                }
            }
            2 -> {
                // Kind 2 uses the same login and token checks as kind 1, but only while paused is
                // true.
                if (paused) {
                    UserSession.Instance
                    if (AppPrefs.getPref(false, "key_user_wechat_is_login")) {
                        val user: User? = ResourceHelper.cachedUser ?: runCatching {
                            JsonUtils.get().fromJson(User::class.java, AppPrefs.getPref("", "key_user_data"))
                        }.getOrNull()
                        user != null && HttpFacade.getCredentials().token.isNotEmpty()
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            3 -> {
                WidgetManager.isWidgetTypeAdded("audio-temple-block")
            }
            4 -> {
                // Kind 4 is enabled when any desktop widget is stored, whatever its type.
                !WidgetRepository.getInstance().db.desktopWidgetDao().getAllWidgets().isEmpty()
            }
            else -> {
                // Every kind above 4 is enabled only when a trend widget is added.
                WidgetManager.isWidgetTypeAdded("trend")
            }
        }
    }

    override fun attachService(service: Service) {
        when (kind) {
            1 -> {
            }

            2 -> {
            }
        }
    }

    override fun detachService(service: Service) {
        when (kind) {
            1 -> {
            }

            2 -> {
            }
        }
    }
}
