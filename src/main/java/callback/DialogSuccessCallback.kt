package callback

import app.web.ActionSheetDialog

/**
 * A sheet's success step (VelroZaActionHandler 2 sets it on the gender sheet): closes [dialog], then
 * runs [onSuccess], the step that waited on the sheet. [kind] names the call site it was made for.
 */
class DialogSuccessCallback(
    private val onSuccess: () -> Any?,
    private val dialog: ActionSheetDialog,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        onSuccess()
    }
}
