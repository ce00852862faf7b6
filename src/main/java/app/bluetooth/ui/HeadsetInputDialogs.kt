package app.bluetooth.ui

import androidx.compose.runtime.Composable
import app.compose.components.TextInputDialog
import app.ui.helpers2.DialogHelper
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ui.dialog.SimpleInputDialogContent

/**
 * The headset page's one-line text dialogs, on the tree's TextInputDialog. Reading: the message
 * is the field's hint; the dialog starts empty.
 */
@Composable
fun customTextFieldDialog(
    title: String,
    message: String,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit,
    show: Boolean,
) {
    TextInputDialog(visible = show, title = title, hint = message, value = "", lines = 1, onConfirm = onConfirm, onDismiss = onDismiss)
}

/**
 * The one-line input sheet (ui.dialog.SimpleInputDialogContent) in a full-width dialog while
 * [show]. Reading: the third argument, which the headset page names confirmText, is the sheet's
 * only other text, the field's placeholder.
 */
@Composable
fun DialogHelper.SimpleInputDialog(
    show: Boolean,
    title: String,
    confirmText: String,
    onConfirm: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    if (show) {
        Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            SimpleInputDialogContent(onDismiss, title, onConfirm, confirmText)()
        }
    }
}
