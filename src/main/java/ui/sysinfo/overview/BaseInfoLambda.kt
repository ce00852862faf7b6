/*
 * Draws the base-info section of a system-info screen in Compose: a header, then rows for brand,
 * device name, OS, API level and manufacturer. Each value is read once inside remember and kept
 * across recompositions. HarmonyOS is detected by reflection. On it, the OS row shows a platform
 * version property and the API level row is left out.
 */
package ui.sysinfo.overview

import android.bluetooth.BluetoothAdapter
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.sentry.AppContextHolder
import app.ui.theme.BoxColorsLocal
import io.belvinor.android.box.R

object BaseInfoLambda {

    /**
     * 基础信息
     */
    @Composable
    fun ColumnScope.invoke() {
        infoHeader(stringResource(R.string.base_info), 2131231748)
        BoxColorsLocal.current.let { colors ->
            remember {
                Build.BRAND
            }.let { brand ->
                infoItem(stringResource(R.string.brand), brand, colors.primaryText, 18.sp)
            }
            // The device name falls back from the global device_name setting to the Bluetooth
            // adapter name, which is null when the device has no Bluetooth, and then to an empty
            // string.
            remember {
                Settings.Global.getString(
                    AppContextHolder.context.contentResolver, "device_name"
                ) ?: BluetoothAdapter.getDefaultAdapter()?.name ?: ""
            }.let { name ->
                infoItem(stringResource(R.string.device_name), name)
            }
            remember {
                if (isHarmonyOs()) {
                    harmonyPlatformVersion()
                } else {
                    "Android ${Build.VERSION.RELEASE}"
                }
            }.let { os ->
                infoItem(stringResource(R.string.os), os)
            }
            // The API level row is only shown on plain Android
            if (!isHarmonyOs()) {
                remember {
                    Build.VERSION.SDK_INT.toString()
                }.let { api ->
                    infoItem(stringResource(R.string.c__api), api)
                }
            }
            remember {
                Build.MANUFACTURER
            }.let { manufacturer ->
                infoItem(stringResource(R.string.manufacturer), manufacturer)
            }
        }
    }

    /**
     * Calls the static getOsBrand of com.huawei.system.BuildEx through reflection and compares the
     * result with harmony, ignoring case. A missing class or method, or any other Throwable, gives
     * false.
     */
    private fun isHarmonyOs(): Boolean {
        return try {
            val buildExClass = Class.forName("com.huawei.system.BuildEx")
            val osBrand = buildExClass.getMethod("getOsBrand")
                .invoke(buildExClass)
            "harmony".equals(osBrand?.toString(), true)
        } catch (e: Throwable) {
            false
        }
    }

    /**
     * Reads SystemProperties.get through reflection. An empty value or any failure returns an
     * empty string, so the OS row can be blank on HarmonyOS.
     */
    private fun harmonyPlatformVersion(): String {
        try {
            val systemPropertiesClass = Class.forName("android.os.SystemProperties")
            val getMethod = systemPropertiesClass.getDeclaredMethod("get", String::class.java)
            val version = getMethod.invoke(
                systemPropertiesClass,
                "hw_sc.build.platform.version"
            ) as String
            if (!TextUtils.isEmpty(version)) {
                return version
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return ""
    }
}
