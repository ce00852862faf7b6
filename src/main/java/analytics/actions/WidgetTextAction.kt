/*
 * Writes text onto a receiver chosen by variant: variants 0 and 1 set text and extra numbers on a
 * ConfigSetter, and any other variant applies fix state and sets the hint text on RemoteViews.
 */
package analytics.actions

import android.widget.RemoteViews
import io.belvinor.android.box.R
// Variants 0 and 1 fill the event's content (EventReporter.contentBuilder gets ContentInfo's builder).
import app.widget.content.ConfigSetter
import widget.WidgetRenderer

class WidgetTextAction(
    private val variant: Int,
    private val text: String,
    private val isFixBulletin: Boolean
) : (Any?) -> Unit {

    /**
     * Reorders its arguments into the primary constructor; renderer is not stored.
     */
    constructor(renderer: WidgetRenderer, isFixBulletin: Boolean, text: String, variant: Int) :
        this(variant, text, isFixBulletin)

    override fun invoke(receiver: Any?) {
        when (variant) {
            0, 1 -> {
                receiver as ConfigSetter
                receiver.setText(text)
                // Extra numbers get the literal FIX_BULLETIN when the flag is set, otherwise an
                // empty string.
                receiver.setExtraNumbers(if (isFixBulletin) "FIX_BULLETIN" else "")
            }
            else -> {
                receiver as RemoteViews
                WidgetRenderer.applyFixState(receiver, isFixBulletin)
                receiver.setTextViewText(R.id.widget_2_hint, text)
            }
        }
    }
}
