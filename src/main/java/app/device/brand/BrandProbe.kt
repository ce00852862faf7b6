/*
 * Lists device probes, each returning a value when invoked. PROCESS_NAME reads the process name
 * through reflection on ActivityThread and returns an empty string on any exception or non-String
 * result. BRAND lowercases Build.BRAND, and the other entries compare a brand string against one
 * or two lowercase names.
 */
package app.device.brand

import android.os.Build
import java.util.Locale

enum class BrandProbe(private val provider: () -> Any) : () -> Any {
    PROCESS_NAME({
        try {
            val c = Class.forName("android.app.ActivityThread")
            (c.getDeclaredMethod("currentProcessName").invoke(null) as? String).orEmpty()
        } catch (e: Exception) {
            ""
        }
    }),
    HUAWEI_OR_HONOR({
        deviceBrand().let { it in listOf("huawei", "honor") }
    }),
    MEIZU({
        deviceBrand() == "meizu"
    }),
    ONEPLUS({
        deviceBrand() == "oneplus"
    }),
    OPPO_OR_REALME({
        deviceBrand().let { it in listOf("oppo", "realme") }
    }),
    VIVO({
        deviceBrand() == "vivo"
    }),
    XIAOMI_OR_REDMI({
        deviceBrand().let { it in listOf("xiaomi", "redmi") }
    }),
    BRAND({
        // Locale.US keeps lowercasing independent of the device locale, for example the Turkish
        // dotted and dotless i.
        Build.BRAND.lowercase(Locale.US)
    });

    override operator fun invoke(): Any = provider()
}

// The brand checks compare against the cached, lowercased BRAND probe.
private fun deviceBrand(): String = MemoryInfoKind.getStringSetting()
