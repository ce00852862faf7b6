package display

import com.blankj.utilcode.util.ScreenUtils

/**
 * Screen size and app facts, read through utilcode (ScreenUtils, AppUtils, DeviceUtils, Utils).
 */
object ScreenMetrics {
    @JvmStatic
    fun screenWidth(): Int = ScreenUtils.getScreenWidth()
}
