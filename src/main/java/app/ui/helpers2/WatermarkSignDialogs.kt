@file:JvmName("WatermarkSignDialogs")

package app.ui.helpers2

import android.content.Context
import app.ui.list.SettingsLambda
import app.web.ActionSheetDialog
import app.web.PopupState
import io.belvinor.android.box.ui.photo.domain.WatermarkEditSignDialogView

/**
 * The watermark photo widget's sign sheet, as its two callers use it: "use default" runs
 * [onUseDefault] (the pages clear the stored sign), "edit from album" runs [onEditFromAlbum] (the
 * pages open the image picker); each closes the sheet first, and the close button only closes it.
 */
fun DialogHelper.showWatermarkEditSignDialog(
    context: Context,
    onUseDefault: () -> Any?,
    onEditFromAlbum: () -> Any?,
): ActionSheetDialog {
    val dialogView = WatermarkEditSignDialogView(context)
    val popupState = PopupState().apply {
        title = ""
        items = ArrayList<Any?>()
        message = ""
        itemClickAction = SettingsLambda(4)
        scale = 16f
        cancelable = true
        // The sign view is the whole sheet.
        anchorView = dialogView
    }
    val dialog = ActionSheetDialog(context, popupState)
    dialogView.useDefaultClickListener = {
        dialog.dismiss()
        onUseDefault()
    }
    dialogView.editFromAlbumClickListener = {
        dialog.dismiss()
        onEditFromAlbum()
    }
    dialogView.closeClickListener = { dialog.dismiss() }
    dialog.show()
    return dialog
}
