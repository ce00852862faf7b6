package app.compose.host

import android.view.View
import app.language.ui.ActionDispatcher

// Click listener that forwards a view click to the given action.
class VipMaskViewAction(
    private val action: ActionDispatcher,
    private val selector: Int
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // The cast rejects non-View arguments before dispatch, though the View is not otherwise
        // used.
        arg as View
        // Both branches run the same action, so the selector does not change behaviour here.
        when (selector) {
            0 -> {
                action.invoke()
            }

            else -> {
                action.invoke()
            }
        }
        return Unit
    }
}
