/*
 * Maps actionType to a LiveView action: 0 collapses it with true, 1 runs onDate, and any other
 * value runs onDeathButton. Null callbacks are skipped.
 */
package app.ui.flip

import android.view.View
import io.belvinor.android.box.ui.birth.view.LiveView

internal class LiveViewClickHandler(val pView: LiveView, val actionType: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (actionType) {
            0 -> pView.collapse(true)
            1 -> pView.onDate?.invoke()
            else -> pView.onDeathButton?.invoke()
        }
    }
}
