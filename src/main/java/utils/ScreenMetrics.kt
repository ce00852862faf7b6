package utils

import android.app.Application
import com.blankj.utilcode.util.Utils

/**
 * Screen size and app facts, read through utilcode (ScreenUtils, AppUtils, DeviceUtils, Utils).
 */
object ScreenMetrics {
    @JvmStatic
    fun getApp(): Application = Utils.getApp()
}
