package widget

import android.content.Context

/** The placed widgets as a whole. */
object Widget {

    /**
     * Every placed widget redraws (WidgetUpdater.updateAll). [defaultsMask] is the mask the decompiled
     * default-argument call carried (BatterySettingActivity passes 6: the optional arguments left to
     * their defaults), so nothing narrows the update.
     */
    @JvmStatic
    fun updateAllWidgets(context: Context, defaultsMask: Int) {
        WidgetUpdater.updateAll()
    }
}
