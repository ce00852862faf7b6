package app.explore3

import android.os.Build
import device.MemoryInfoKind
import java.util.Locale

/**
 * The system this device runs, as one of the names the system-info widget's style selector offers
 * (SystemInfoOSSettingHandler.oSNames); a new system-info widget starts with it (WidgetDataLoader).
 * HyperOS takes its Chinese style under a Chinese locale; a system not told apart here is "Android".
 */
fun currentOsInfo(): String = when {
    DeviceUtils.isHyperOS() ->
        if (Locale.getDefault().language == "zh") "Xiaomi HyperOS (ZH)" else "Xiaomi HyperOS"
    DeviceUtils.isMiuiUi() -> "MIUI"
    DeviceUtils.isHonor() -> "MagicOS"
    MemoryInfoKind.isHuaweiDevice() ->
        if (DeviceUtils.getSystemProperty("hw_sc.build.platform.version") != null) "HarmonyOS" else "EMUI"
    DeviceUtils.isVivo() -> "OriginOS"
    Build.MANUFACTURER.equals("samsung", ignoreCase = true) -> "OneUI"
    Build.BRAND.equals("google", ignoreCase = true) -> "PixelOS"
    Build.BRAND.equals("realme", ignoreCase = true) -> "RealmeOS"
    MemoryInfoKind.isColorOsBrand() -> "ColorOS"
    MemoryInfoKind.isFlyme -> "FLYME"
    else -> "Android"
}
