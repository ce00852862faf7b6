package device

import android.os.Build
import java.util.Locale

/**
 * Which maker and system the device runs, read from the build properties once and then kept.
 */
object MemoryInfoKind {

    private val buildBrand: String by lazy { Build.BRAND.lowercase(Locale.US) }
    private val manufacturer: String by lazy { Build.MANUFACTURER.lowercase(Locale.US) }

    private fun madeBy(vararg names: String) = buildBrand in names || manufacturer in names

    /** Build.BRAND in lower case, e.g. "honor" or "realme". */
    fun getBrand(): String = buildBrand

    fun isXiaomi(): Boolean = madeBy("xiaomi", "redmi")

    fun isMiui(): Boolean = isXiaomi()

    val isFlyme: Boolean
        get() = madeBy("meizu")

    fun isHuawei(): Boolean = madeBy("huawei", "honor")

    fun isHuaweiDevice(): Boolean = madeBy("huawei")

    fun isOppo(): Boolean = madeBy("oppo")

    fun isVivo(): Boolean = madeBy("vivo")

    /** Makers whose phones run ColorOS: OPPO, realme and OnePlus. */
    fun isColorOsBrand(): Boolean = madeBy("oppo", "realme", "oneplus")

    fun isOplus(): Boolean = isColorOsBrand()

    /**
     * Phones of the domestic makers whose systems stop background apps (Xiaomi, Huawei and Honor,
     * the ColorOS brands, vivo, Meizu); pushed widgets there need background running allowed.
     */
    fun isDomesticRom(): Boolean = isMiui() || isHuawei() || isColorOsBrand() || isVivo() || isFlyme

    /** HarmonyOS (its BuildEx reports the "harmony" OS brand); any failure means plain Android. */
    fun isNoahRom(): Boolean = try {
        val buildEx = Class.forName("com.huawei.system.BuildEx")
        "harmony".equals(buildEx.getMethod("getOsBrand").invoke(buildEx)?.toString(), true)
    } catch (e: Throwable) {
        false
    }

    /** Before Android 10 an app may start activities from the background without a permission. */
    fun isBackgroundStartFree(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q

    /** Pinning a widget reports no result before Android 8, which has no pin request. */
    fun isPinResultUnavailable(): Boolean = Build.VERSION.SDK_INT < Build.VERSION_CODES.O
}
