package toolkit

import com.blankj.utilcode.util.AppUtils

/**
 * Screen size and app facts, read through utilcode (ScreenUtils, AppUtils, DeviceUtils, Utils).
 */
object ScreenMetrics {
    @JvmStatic
    fun isDebuggable(): Boolean = AppUtils.isAppDebug()
}
