package failure

import android.app.Dialog

/** A failed task: the loading dialog closes. */
class DismissOnFailure(val dialog: Dialog, val kind: Int) : (Any?) -> Any? {
    override fun invoke(error: Any?): Any? {
        dialog.dismiss()
        return Unit
    }
}
