package lambdas

import android.app.Dialog
import android.view.View
import android.widget.LinearLayout
import io.reactivex.functions.Action

/** View tests for ViewTree.findFirst; kind 12 picks the first LinearLayout (the caller casts the match to one). */
class ViewMatchers(val kind: Int) : (View) -> Boolean {
    override fun invoke(view: View): Boolean = view is LinearLayout
}

/** Closes the dialog when the stream ends. */
class DialogDismissers(val dialog: Dialog, val kind: Int) : Action {
    override fun run() {
        dialog.dismiss()
    }
}
