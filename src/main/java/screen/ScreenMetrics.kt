package screen

import com.blankj.utilcode.util.ScreenUtils

/**
 * Screen size and app facts, read through utilcode (ScreenUtils, AppUtils, DeviceUtils, Utils).
 */
object ScreenMetrics {
    @JvmStatic
    fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()

    @JvmStatic
    fun heightPixels(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun widthPixels(): Int = ScreenUtils.getScreenWidth()
}
