package floating

import app.explore3.AppPrefs

/** Settings of the floating (island) window. */
object FloatingSettings {
    private const val KEY_AUTO_HIDE = "key_floating_window_auto_hide"

    /** Whether the expanded card folds back by itself once its countdown ends (off unless set). */
    var autoHide: Boolean
        get() = AppPrefs.getPref(false, KEY_AUTO_HIDE)
        set(value) = AppPrefs.putPref(KEY_AUTO_HIDE, value)
}
