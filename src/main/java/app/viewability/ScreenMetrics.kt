package app.viewability

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * Screen size and app facts, read through utilcode (ScreenUtils, AppUtils, DeviceUtils, Utils).
 */
object ScreenMetrics {
    @JvmStatic
    fun getHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun getWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun screenHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun screenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    @get:JvmName("screenWidthValue")
    val screenWidth: Int
        get() = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun isDebugMode(): Boolean = AppUtils.isAppDebug()

    /** Called before the ads SDK starts; the sizes are read on each call, so nothing is kept here. */
    @JvmStatic
    fun init() = Unit
}
