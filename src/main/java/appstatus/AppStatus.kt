package appstatus

import app.explore3.AppPrefs

/** App-wide display states the widgets read. */
object AppStatus {

    /**
     * True once an OS system-info widget has been set up (its setting handler stores the flag), after
     * which the system-info widgets drop the update-tips banner.
     */
    @JvmStatic
    fun shouldHideUpdateTips(): Boolean = AppPrefs.getPref(false, "key_system_widget_new_update_tips_is_shown_with_oswidget")
}
