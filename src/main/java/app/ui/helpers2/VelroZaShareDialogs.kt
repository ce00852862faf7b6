@file:JvmName("VelroZaShareDialogs")

package app.ui.helpers2

import android.content.Context
import app.photo.ui.VelroZaShareOrImportHandler
import app.ui.list.SettingsLambda
import app.web.ActionSheetDialog
import app.web.PopupState
import io.belvinor.android.box.data.VelroZaShareSuccessResponse
import io.belvinor.android.box.ui.photo.domain.VelroZaShareOrImportDialogView

/**
 * The audio-photo widget's share-or-import sheet, as the tip sheets are shown: with [isShareMode]
 * it shows the key of [shareInfo] to copy (the share result); otherwise it takes a code to import.
 * [onSuccess] becomes the view's success listener; the sheet's cancel closes it.
 */
fun DialogHelper.showVelroZaShareDialog(
    context: Context,
    isShareMode: Boolean,
    shareInfo: VelroZaShareSuccessResponse?,
    onSuccess: (Any?) -> Any?,
): ActionSheetDialog {
    val dialogView = VelroZaShareOrImportDialogView(context, isShareMode, shareInfo)
    dialogView.onSuccessListener = onSuccess
    val popupState = PopupState().apply {
        title = ""
        items = ArrayList<Any?>()
        message = ""
        itemClickAction = SettingsLambda(4)
        scale = 16f
        cancelable = true
    }
    VelroZaShareOrImportHandler(dialogView, 1).invoke(popupState)
    val dialog = ActionSheetDialog(context, popupState)
    dialogView.ivCloseClickListener = { dialog.dismiss() }
    dialog.show()
    return dialog
}
