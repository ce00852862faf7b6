package listeners

import android.app.Dialog

/** A dialog's OK: closes [dialog], then runs [confirm]. */
class ConfirmLambda(private val kind: Int, private val confirm: (Any?) -> Any?, private val dialog: Dialog) : () -> Unit {
    override fun invoke() {
        dialog.dismiss()
        confirm(null)
    }
}
