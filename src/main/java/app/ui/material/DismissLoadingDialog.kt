/*
 * Suspending action that dismisses the dialog held in the shared ref, or returns null when the ref
 * is empty.
 */
package app.ui.material

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

class DismissLoadingDialog(
    private val dialogRef: Ref.ObjectRef<AlertDialog?>,
) : suspend () -> Unit? {
    override suspend fun invoke(): Unit? {
        return dialogRef.element?.dismiss()
    }
}
