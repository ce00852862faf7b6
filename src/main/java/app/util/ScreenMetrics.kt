package app.util

import com.blankj.utilcode.util.ScreenUtils

/**
 * Screen size and app facts, read through utilcode (ScreenUtils, AppUtils, DeviceUtils, Utils).
 */
object ScreenMetrics {
    @JvmStatic
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun viewportHeight(): Int = ScreenUtils.getAppScreenHeight()

    @JvmStatic
    fun windowHeight(): Int = ScreenUtils.getScreenHeight()
}
