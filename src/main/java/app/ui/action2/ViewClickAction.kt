/*
 * Click listener that runs the dispatcher's extra as a no-argument function for kind 0, and its
 * target otherwise.
 */
package app.ui.action2

import android.view.View
import app.callback2.CallbackDispatcher

class ViewClickAction(val callbacks: CallbackDispatcher, val kind: Int) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> (callbacks.extra as Function0<*>)()
            else -> (callbacks.target as Function0<*>)()
        }
    }
}
