/*
 * Runs a once-per-second polling loop that samples memory, WidgetConstants figures, battery,
 * network and Wi-Fi readings and writes each as text or a float into the fields of a
 * WidgetStateViewModel. Each pass fills the fields in a fixed order, and errorText reads
 * footerText back, so footerText must be set first. Battery details come from the sticky
 * ACTION_BATTERY_CHANGED intent, fetched by calling registerReceiver with a null receiver, which
 * returns the last broadcast without registering. The loop stops when the calling coroutine is
 * cancelled at delay.
 */
package app.status2

import helper.ResourceHelper
import utils.ScreenMetrics
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.BatteryManager
import app.sentry.AppContextHolder
import app.explore3.WidgetConstants
import app.explore3.getTitleInfo
import app.explore3.getExtraInfo
import app.explore3.DeviceUtils
import utils.formatFileSize
import app.explore3.formatOneDecimalFloat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import io.sentry.instrumentation.file.SentryFileReader
import java.io.BufferedReader
import java.io.IOException
import io.belvinor.android.box.R

internal suspend fun CoroutineScope.pollSystemStatus(
    state: WidgetStateViewModel
) {
    // The counter is used only in the log line.
    for (i in 0 until Int.MAX_VALUE) {
        ResourceHelper.log(3, null, null) { "pollSystemStatus #$i" }

        val ramDisplay = WidgetConstants.getTitleInfo()

        state.titleText.value = ramDisplay

        // The block yields a Pair of the subtitle text and a used or available fraction of total
        // RAM.
        val ramTotalCapacityGb = run {
            val am = AppContextHolder.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memoryInfo)

            // availMem is in bytes.
            val availGb = memoryInfo.availMem
            // The first line of /proc/meminfo is parsed with its non-digits stripped, and the kB
            // value is multiplied by 1024 to get bytes; on IOException the total becomes 0.
            val ramGb = try {
                val bi = SentryFileReader("/proc/meminfo")
                val bufferedReader = BufferedReader(bi, 2048)
                val infoPair = bufferedReader.readLine()!!
                val aa = infoPair.substring(infoPair.indexOf("MemTotal:"))
                bufferedReader.close()
                aa.replace("\\D+".toRegex(), "").toInt() * 1024L
            } catch (e: IOException) {
                e.printStackTrace()
                0L
            }
            val usedGb = ramGb - availGb

            // Round the total up to a common RAM size in GB
            val ramGb2 = ramGb / 1000000000
            // ramGb2 comes from integer division by 10^9. For example, 7864320 kB becomes
            // 8053063680 bytes, which gives ramGb2 = 8; that is not above 8 but is above 6, so it
            // maps to 8.
            val finalCapacity = when {
                ramGb2 > 16 -> 32
                ramGb2 > 12 -> 16
                ramGb2 > 8 -> 12
                ramGb2 > 6 -> 8
                ramGb2 > 4 -> 6
                ramGb2 > 3 -> 4
                ramGb2 > 2 -> 3
                ramGb2 > 1 -> 2
                else -> 1
            }
            // On MIUI the available amount is shown, otherwise the used amount. formatFileSize
            // gives a number (first) and a unit (second).
            val value = if (DeviceUtils.isMiuiUi()) {
                availGb.formatFileSize()
            } else {
                usedGb.formatFileSize()
            }
            // The ratio follows the same MIUI choice, so alpha holds the available fraction there
            // and the used fraction elsewhere.
            val ratio = if (DeviceUtils.isMiuiUi()) {
                availGb.toFloat() / ramGb
            } else {
                usedGb.toFloat() / ramGb
            }
            "${formatOneDecimalFloat(value.first.toFloat())}${value.second}/${finalCapacity}GB"   to ratio

        }


        state.subtitleText.value = ramTotalCapacityGb.first
        state.alpha.value = ramTotalCapacityGb.second

        val batteryDisplay = WidgetConstants.getCapacityInfo()
        val temperatureKelvin = "${batteryDisplay.first.toLong()}GB"
        state.hintText.value = temperatureKelvin
        // The second value is truncated to Int before scaling: 57.8 becomes 57 and then 0.57.
        state.progress.value = batteryDisplay.second.toInt() / 100.0f


        val temperature = WidgetConstants.getUsagePercent()
        state.nameText.value = "${temperature}%"

        // If registerReceiver throws, sticky becomes null and the else branch applies.
        val sticky = runCatching {
            AppContextHolder.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        }.getOrNull()
        // Only AC or USB charging gives "+". Any other plug value, a missing extra (-1) or a null
        // intent gives "-".
        val status: Pair<String, String> = when (sticky?.getIntExtra(
            BatteryManager.EXTRA_PLUGGED,
            -1
        )) {
            BatteryManager.BATTERY_PLUGGED_AC ->
                AppContextHolder.context.getString(R.string.新版提示1) to "+"

            BatteryManager.BATTERY_PLUGGED_USB ->
                AppContextHolder.context.getString(R.string.字506) to "+"

            else ->
                AppContextHolder.context.getString(R.string.新版提示2) to "-"
        }

        state.descriptionText.value = status.first
        state.footerText.value = status.second

        val mBatteryManager =
            AppContextHolder.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
        // CURRENT_NOW is reported in microamperes, and its sign depends on the device.
        val BATTERY_IN_VOLTAGE = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)


        // The absolute value is taken here because the direction is already shown by footerText.
        val mac = if (BATTERY_IN_VOLTAGE < 0) {
            -BATTERY_IN_VOLTAGE
        } else {
            BATTERY_IN_VOLTAGE
        }

        // Values with five or more digits are treated as microamperes: 1250000 becomes "1250 mA",
        // while 850 stays "850 mA".
        state.errorText.value =
            "${state.footerText.value}${if (mac.toString().length >= 5) "${mac / 1000} mA" else "$mac mA"}"
        state.colorText.value =
            "${AppContextHolder.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)} mV"

        state.sizeText.value =
            AppContextHolder.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: ""

        // Health values with no branch of their own, such as cold, fall to the literal string.
        state.styleText.value = when (AppContextHolder.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN)) {
            BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE -> AppContextHolder.context.getString(2131886448)
            BatteryManager.BATTERY_HEALTH_DEAD -> AppContextHolder.context.getString(R.string.仅充电模式2)
            BatteryManager.BATTERY_HEALTH_GOOD -> AppContextHolder.context.getString(R.string.wifi状态0)
            BatteryManager.BATTERY_HEALTH_OVERHEAT -> AppContextHolder.context.getString(R.string.侧边功能2)
            BatteryManager.BATTERY_HEALTH_UNKNOWN -> AppContextHolder.context.getString(R.string.wifi状态3)
            else -> "未知"
        }

        // EXTRA_TEMPERATURE is in tenths of a degree, so 312 shows as "31.2 ℃".
        state.iconText.value =
            "${(AppContextHolder.context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))?.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) ?: 0) / 10f} ℃"

        // Ethernet first, then the active network; mobile networks are classified by subtype
        val ethernetState = (ScreenMetrics.getApp()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
            ?.getNetworkInfo(ConnectivityManager.TYPE_ETHERNET)?.state
        // A connected or connecting Ethernet link wins over whatever the active network reports.
        val iaa = if (ethernetState == NetworkInfo.State.CONNECTED || ethernetState == NetworkInfo.State.CONNECTING) {
            "NETWORK_ETHERNET"
        } else {
            val activeInfo = (ScreenMetrics.getApp()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?)
                ?.activeNetworkInfo
            if (activeInfo != null && activeInfo.isAvailable) {
                when (activeInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> "NETWORK_WIFI"
                    // Subtypes are TelephonyManager network-type codes: for example 13 is LTE and
                    // 20 is NR. Unknown codes fall back to matching the subtype name.
                    ConnectivityManager.TYPE_MOBILE -> when (activeInfo.subtype) {
                        1, 2, 4, 7, 11, 16 -> "NETWORK_2G"
                        3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> "NETWORK_3G"
                        13, 18 -> "NETWORK_4G"
                        20 -> "NETWORK_5G"
                        else -> {
                            val subtypeName = activeInfo.subtypeName
                            if (subtypeName.equals("TD-SCDMA", ignoreCase = true)
                                || subtypeName.equals("WCDMA", ignoreCase = true)
                                || subtypeName.equals("CDMA2000", ignoreCase = true)
                            ) {
                                "NETWORK_3G"
                            } else {
                                "NETWORK_UNKNOWN"
                            }
                        }
                    }
                    else -> "NETWORK_UNKNOWN"
                }
            } else {
                "NETWORK_NO"
            }
        }

        // Every label holds one underscore, so index 1 always exists: "NETWORK_WIFI" becomes
        // "WIFI".
        state.extraText.value = "${iaa.split("_")[1]}"

        // getDetailText is called with true here and with false below, filling summaryText and
        // linkText respectively.
        val text = WidgetConstants.getDetailText(true)
        state.summaryText.value = text


        val text2 = WidgetConstants.getDetailText(false)
        state.linkText.value = text2


        val wifiManager = AppContextHolder.context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiManager.connectionInfo

        // Link speed and frequency come from the current Wi-Fi connection info, read fresh each
        // pass.
        state.valueText.value = "${wifiInfo.linkSpeed} Mbps"
        state.captionText.value = "${wifiInfo.frequency} MHz"

        val miuiWidgetDisplay = WidgetConstants.getExtraInfo()
        state.placeholderText.value = miuiWidgetDisplay


        // The one-second pause sets the refresh rate and is where cancellation ends the loop.
        delay(1000)
    }
}
