package device

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils

/**
 * Screen size and app facts, read through utilcode (ScreenUtils, AppUtils, DeviceUtils, Utils).
 */
object ScreenMetrics {
    @JvmStatic
    fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()

    @JvmStatic
    fun isDebugMode(): Boolean = AppUtils.isAppDebug()
}
