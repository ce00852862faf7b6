/*
 * Wraps a shared dialog reference as a suspend function that dismisses whatever dialog the
 * reference holds when invoked, and returns null when the reference is empty.
 */
package app.ui.material

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DismissDialogTask(
    private val dialogRef: Ref.ObjectRef<AlertDialog?>
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? =
        this.dialogRef.element?.dismiss()
}
