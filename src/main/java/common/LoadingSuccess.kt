package common

import android.app.Dialog
import android.content.Context

/** A finished task's success: the loading dialog closes. */
class LoadingSuccess(val context: Context, val dialog: Dialog, val kind: Int) : (Any?) -> Any? {
    override fun invoke(result: Any?): Any? {
        dialog.dismiss()
        return Unit
    }
}
