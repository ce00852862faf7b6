/*
 * Handles the actions of BluetoothHeadsetBgPermissionTipsDialogView, with actionId choosing the
 * branch. Action 0 stores the do-not-show-again preference before dismissing, and action 1 only
 * dismisses. Any other id takes a PopupState and sets the dialog view as its anchor. Each branch
 * returns Unit.
 */
package app.widget.edit

import android.view.View
import app.explore3.AppPrefs
import app.web.PopupState
import io.belvinor.android.box.ui.photo.BluetoothHeadsetBgPermissionTipsDialogView

class BluetoothTipsDialogHandler(
    private val dialogView: BluetoothHeadsetBgPermissionTipsDialogView,
    private val actionId: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any {
        val unit = Unit
        when (actionId) {
            0 -> {
                o as View
                // Remember that the tips should not be shown again, then close.
                AppPrefs.putPref("key_bluetooth_headset_bg_permission_tips_do_not_shown", true)
                dialogView.onDismiss.invoke()
                return unit
            }
            1 -> {
                o as View
                dialogView.onDismiss.invoke()
                return unit
            }
            else -> {
                val state = o as PopupState
                state.anchorView = dialogView
                return unit
            }
        }
    }
}
