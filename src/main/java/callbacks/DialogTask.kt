package callbacks

import androidx.appcompat.app.AlertDialog
import app.explore3.DialogFactory

// Reading: the login request's dismiss step (CallbackDispatcher mode 10 names it dismissTask): closes the loading dialog.
class DialogTask(val dialog: AlertDialog, val kind: Int) : () -> Unit {
    override fun invoke() {
        DialogFactory.dismissDialog(dialog)
    }
}
