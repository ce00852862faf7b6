package app.actions

import app.web.ActionSheetDialog
import io.belvinor.android.box.ui.photo.domain.VelroZaImportFinalData

// Passes the picked value on to the optional callback, then closes the dialog.
class CallbackForwarder(
    private val callback: Function1<Any?, Any?>?,
    private val onDone: ActionSheetDialog,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Kind picks the expected value type: 0 means an VelroZaImportFinalData, any other kind a
     * String path; a value of the wrong type throws ClassCastException before the dialog is
     * dismissed.
     */
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val audioData = value as VelroZaImportFinalData
                callback?.invoke(audioData)
                onDone.dismiss()
            }
            else -> {
                val path = value as String
                callback?.invoke(path)
                onDone.dismiss()
            }
        }
        // Returns Unit because the callback contract returns a value.
        return Unit
    }
}
