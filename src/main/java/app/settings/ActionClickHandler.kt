/*
 * Wraps a WidgetClickActions so that clicking a view calls it; the clicked view is not read.
 */
package app.settings

import android.view.View
import app.box.compose.WidgetClickActions

class ActionClickHandler(
    val action: WidgetClickActions,
    val kind: Int
) :
    (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> action()
            else -> action()
        }
    }
}
