package progress

import androidx.appcompat.app.AlertDialog
import android.content.Context
import app.explore3.DialogFactory

/** Shows the loading dialog while true, closes it on false. */
class ProgressCallbacks(val context: Context, val kind: Int) : (Boolean) -> Any? {
    private var dialog: AlertDialog? = null

    override fun invoke(loading: Boolean): Any? {
        if (loading) {
            if (dialog == null) dialog = DialogFactory.showLoading(context, 7, null)
        } else {
            dialog?.dismiss()
            dialog = null
        }
        return Unit
    }
}
