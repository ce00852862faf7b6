/*
 * Click listener that calls the shared handler with false for case 0 and with true for every other
 * case.
 */
package app.widget.settings

import android.view.View
import app.charging.ActionLambda

class ChooserClickHandler(
    private val handler: ActionLambda,
    private val caseIndex: Int
) : (View) -> Unit {
    override fun invoke(p1: View) {
        when (caseIndex) {
            0 -> handler.invoke(false)
            else -> handler.invoke(true)
        }
    }

}
