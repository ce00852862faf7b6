package app.confirm

import app.web.ActionSheetDialog

/**
 * The confirm of the watermark author sheet (WatermarkSettingClickHandler 5): hands the entered
 * author and model to [onConfirm] (the page's CallbackDispatcher 9, which saves them), then closes
 * [dialog]. [kind] names the call site it was made for.
 */
class ConfirmActionLambda(
    private val kind: Int,
    private val onConfirm: (Any?, Any?) -> Any?,
    private val dialog: ActionSheetDialog,
) : (String, String) -> Unit {
    override fun invoke(author: String, model: String) {
        onConfirm(author, model)
        dialog.dismiss()
    }
}
