/*
 * Turns a one-argument callback into a write to one of two state flows on the given
 * WidgetViewModel, using the index fixed at construction.
 */
package app.compose.components

import app.widget3.WidgetViewModel
import kotlinx.coroutines.flow.update

class WidgetThemeUpdater(
    private val from: WidgetViewModel,
    private val index: Int
) : (Any?) -> Unit {
    // index 0 updates the foreground, any other index the background
    override fun invoke(t: Any?) {
        when (index) {
            0 -> {
                // A value of the wrong type throws ClassCastException before either flow is
                // updated.
                val foreground = t as CountDownPageState
                from.foregroundFlow.update { foreground }
            }
            else -> {
                val background = t as WidgetBackground
                from.backgroundFlow.update { background }
            }
        }
    }
}
