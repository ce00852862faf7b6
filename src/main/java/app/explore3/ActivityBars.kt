package app.explore3

import android.app.Activity

/** Draws this activity under transparent system bars; flags as in ImageHelper.setTransparentBars. */
fun Activity.setTransparentBars(flags: Int = 6) = ImageHelper.setTransparentBars(this, flags)
