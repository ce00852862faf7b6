package util

import android.app.Activity
import app.explore3.ImageHelper

/**
 * Window setup of the CommonSettingActivity pages: the transparent system bars the tree's other
 * setting activities set up with ImageHelper.setTransparentBars (WidgetSettingActivity passes 6 too).
 */
object WindowSetup {
    fun apply(activity: Activity, flags: Int) = ImageHelper.setTransparentBars(activity, flags)
}
