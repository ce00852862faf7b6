package app.device

import com.blankj.utilcode.util.DeviceUtils

/**
 * Screen size and app facts, read through utilcode (ScreenUtils, AppUtils, DeviceUtils, Utils).
 */
object ScreenMetrics {
    @JvmStatic
    fun isTablet(): Boolean = DeviceUtils.isTablet()
}
