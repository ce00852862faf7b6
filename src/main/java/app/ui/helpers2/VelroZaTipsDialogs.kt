@file:JvmName("VelroZaTipsDialogs")

package app.ui.helpers2

import android.content.Context
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.photo.ui.VelroZaPermissionTipsHandler
import app.ui.list.SettingsLambda
import app.web.ActionSheetDialog
import app.web.PopupState
import io.belvinor.android.box.ui.photo.domain.VelroZaPermissionTipsDialogView

/**
 * The audio-photo widget's first-use tip before its page goes on (the page's load, the photo
 * picker): with the accessibility service off and the first-time tip not turned off
 * ("key_audio_photo_permission_first_tips_do_not_shown", which the tip's own "no longer prompt"
 * sets), the permission tip sheet is shown in its first-time form, as the page's resume shows the
 * regular one, and [action] runs once it is closed; otherwise [action] runs at once.
 */
fun DialogHelper.checkVelroZaFirstTips(context: Context, action: () -> Any?) {
    val doNotShow = AppPrefs.getPref(false, "key_audio_photo_permission_first_tips_do_not_shown")
    if (ActivityLauncher.hasAccessibilityPermission(context) || doNotShow) {
        action()
        return
    }
    val dialogView = VelroZaPermissionTipsDialogView(context, true)
    val popupState = PopupState().apply {
        title = ""
        items = ArrayList<Any?>()
        message = ""
        itemClickAction = SettingsLambda(4)
        scale = 16f
        cancelable = true
    }
    VelroZaPermissionTipsHandler(dialogView).invoke(popupState)
    val dialog = ActionSheetDialog(context, popupState)
    dialogView.ivCloseClickListener = {
        dialog.dismiss()
        action()
    }
    dialog.dialog.setOnCancelListener { action() }
    dialog.show()
}
