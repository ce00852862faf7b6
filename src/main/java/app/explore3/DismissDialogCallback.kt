/*
 * Callback taking one ignored argument: for either kind it dismisses the dialog through
 * DialogFactory, then runs onComplete when present, and returns Unit.
 */
package app.explore3

import androidx.appcompat.app.AlertDialog

class DismissDialogCallback(
    val dialog: AlertDialog,
    val onComplete: (() -> Any?)?,
    val kind: Int,
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        return when (kind) {
            0 -> {
                DialogFactory.dismissDialog(dialog)
                onComplete?.invoke()
                Unit
            }
            else -> {
                DialogFactory.dismissDialog(dialog)
                onComplete?.invoke()
                Unit
            }
        }
    }
}
