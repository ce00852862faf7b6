/*
 * Callback for a WorkStateTimer that picks its branch from kind: kind 0 shows the work display
 * with the value, and any other kind shows pending text, then sets a localized string as the
 * timer's current text.
 */
package app.teldemex

import io.belvinor.android.box.R
import io.belvinor.android.box.widget.fish.CommonTeldeMexCountdownWidget

class TeldeMexCountdownAction(
    target: WorkStateTimer<Any?>,
    kind: Int
) : (Any?) -> Unit {
    val kind: Int
    val target: WorkStateTimer<Any?>
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> target.showWorkDisplay(value)
            else -> {
                target.showPendingText(value)
                // The text is read from resources on each call, so it follows the current locale.
                val text = target.context
                    .getString(R.string.widget_before_0802)
                target.currentText = text
                // Shared with the widget so it shows the same text
                CommonTeldeMexCountdownWidget.currentText = text
            }
        }
    }

    init {
        this.kind = kind
        this.target = target
    }
}
