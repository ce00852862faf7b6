/*
 * Suspending action that creates a progress dialog and stores it in the shared ref, where
 * DismissLoadingDialog later finds it.
 */
package app.ui.material

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.explore3.DialogFactory
import kotlin.jvm.internal.Ref

class ShowLoadingDialog(
    private val dialogRef: Ref.ObjectRef<AlertDialog?>,
    private val context: Context,
) : suspend () -> Unit {
    override suspend fun invoke() {
        dialogRef.element = DialogFactory.createProgressDialog(context, 0, null)
    }
}
