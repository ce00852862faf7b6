package utils

import android.app.Activity
import app.explore3.ImageHelper

/** The transparent system bars the tree's setting activities set up (ImageHelper.setTransparentBars; DeliverySettingActivity passes 6). */
fun Activity.transparentStatusBar(flags: Int) = ImageHelper.setTransparentBars(this, flags)
