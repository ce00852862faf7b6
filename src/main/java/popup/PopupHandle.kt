package popup

import android.widget.PopupWindow

/** The open source-picker popup, dismissed once a choice is made. */
class PopupHandle(val window: PopupWindow) {
    fun dismiss() = window.dismiss()
}
