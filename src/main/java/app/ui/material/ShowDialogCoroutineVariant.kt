/*
 * Suspend block that builds an AlertDialog through DialogFactory.createProgressDialog for context,
 * passing 7 and null. The dialog reaches the code that owns the shared dialogRef holder only
 * through that holder.
 */
package app.ui.material

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.explore3.DialogFactory
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

// Creates the dialog and stores it in dialogRef.
class ShowDialogCoroutineVariant(
    @JvmField val dialogRef: Ref.ObjectRef<AlertDialog?>,
    @JvmField val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dialog = DialogFactory.createProgressDialog(context, 7, null)
        dialogRef.element = dialog
    }
}
