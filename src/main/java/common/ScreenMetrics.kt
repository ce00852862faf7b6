package common

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * Screen size and app facts, read through utilcode (ScreenUtils, AppUtils, DeviceUtils, Utils).
 */
object ScreenMetrics {
    @JvmStatic
    fun getAppPackageName(): String = AppUtils.getAppPackageName()

    @JvmStatic
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun screenWidth(): Int = ScreenUtils.getScreenWidth()
}
