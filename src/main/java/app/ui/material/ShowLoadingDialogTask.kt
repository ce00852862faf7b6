/*
 * Does the same work as ShowLoadingDialog but takes the form of a coroutine-scope block. The scope
 * argument goes unused, and the dialog is stored in the shared ref.
 */
package app.ui.material

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.explore3.DialogFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class ShowLoadingDialogTask(
    private val dialogRef: Ref.ObjectRef<AlertDialog?>,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialogRef.element = DialogFactory.createProgressDialog(context, 0, null)
    }
}
