/*
 * Coroutine body that dismisses the dialog held in the shared reference when it runs; an empty
 * reference does nothing.
 */
package app.ui.material

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class DismissDialogJob(
    val dialog: Ref.ObjectRef<AlertDialog?>
) : suspend (CoroutineScope) -> Unit? {

    override suspend fun invoke(scope: CoroutineScope): Unit? = dialog.element?.dismiss()
}
