@file:JvmName("DeviceInfoUpload")

package app.explore3

import android.content.Context
import android.os.Build
import app.drasadex.UiActionFunction
import app.rallanex.AppSettings
import app.rallanex.RallaNexManager
import io.belvinor.android.box.data.Configs

/**
 * The device-info refresh of the settings pages ("device info refreshed"): the names the app shows
 * for this phone's model and CPU (key_phone_model_info / key_phone_cpu_info, read back through
 * AppPrefs.getPhoneModel / getCpuInfo) are looked up again in the remote configuration's phone and
 * cpu tables. The match flag is set when a refresh starts and cleared, with the error_match_* event,
 * when the table has no entry for this phone (UiActionFunction 23 / LogMessageSupplier 13 do both),
 * so the advanced settings page refreshes again next time.
 */
fun DeviceUtils.uploadDeviceInfo(context: Context) {
    AppSettings.phoneModelInfoOk.set(true)
    val key = getMarketName()
    RallaNexManager.refresh { result ->
        val phones = (result as? Configs)?.data?.phone
        // Without a configuration (the request failed) the stored name stays as it is.
        if (phones != null) {
            // Lookup order: the marketed name, then Build.MODEL; without an entry the marketed
            // name itself is kept and the miss is reported.
            val name = phones[key] ?: phones[Build.MODEL] ?: run {
                UiActionFunction(23).invoke(Build.MODEL)
                key
            }
            AppPrefs.mmkv().encode("key_phone_model_info", name)
        }
        null
    }
}

/** The CPU half of [uploadDeviceInfo]: the /proc/cpuinfo hardware name, then the SoC model. */
fun DeviceUtils.uploadCpuInfo(context: Context) {
    AppSettings.phoneCpuInfoOk.set(true)
    val key = readCpuName()
    val fallbackKey = getSocModel()
    RallaNexManager.refresh { result ->
        val data = (result as? Configs)?.data
        if (data != null) {
            var name = data.cpu[key] ?: data.cpu[fallbackKey]
            // The table's per-phone corrections: an entry naming this phone (by Build.MODEL)
            // replaces the name, for its CPU or, when it lists phones only, for any CPU.
            data.cpuOther.forEach { other ->
                if ((other.onlyPhoneNames || other.cpuName == key) && other.phoneNames.contains(Build.MODEL)) {
                    name = other.newCpuName
                }
            }
            if (name == null) LogMessageSupplier(key, 13).invoke()
            AppPrefs.mmkv().encode("key_phone_cpu_info", name ?: fallbackKey)
        }
        null
    }
}
