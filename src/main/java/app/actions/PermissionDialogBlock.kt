/*
 * Configures either a popup or a styled text for a background-permission dialog view, choosing the
 * setup by an integer type code. Each instance is a one-argument function: the caller builds it
 * with the view and a code, then passes in the object to configure. The matching branch casts that
 * object and changes it in place, returning nothing.
 */
package app.actions

import app.text.span.SpanTextBuilder
import app.web.PopupState
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView

public class PermissionDialogBlock(
    @JvmField public final val view: BackgroundPermissionDialogView,
    // Selects which dialog setup this block performs
    @JvmField public final val type: Int
) : Function1<Any?, Unit> {

    /**
     * Every code except 9 expects a PopupState and anchors it to view. Codes 8, 11, 12, 15 and 18
     * leave cancelable as it was. All other codes, including any unlisted code reaching else, set
     * cancelable to false. A null or wrongly typed argument makes the cast throw before anything
     * is set.
     */
    override fun invoke(o: Any?) {
        when (type) {
            0 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            1 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            2 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            3 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            4 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            5 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            6 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            7 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            // Code 8 sets only the anchor, so whatever cancelable value the PopupState already
            // holds is kept.
            8 -> (o as PopupState).run {
                anchorView = view
            }
            // Code 9 instead expects a SpanTextBuilder. It appends one resource string, resolved
            // through the view's context rather than a separate Context, with null as the second
            // argument to addSpan.
            9 -> (o as SpanTextBuilder).run {
                addSpan(view.context.getString(2131886792), null)
            }
            10 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            11 -> (o as PopupState).run {
                anchorView = view
            }
            12 -> (o as PopupState).run {
                anchorView = view
            }
            13 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            14 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            15 -> (o as PopupState).run {
                anchorView = view
            }
            16 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            17 -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
            18 -> (o as PopupState).run {
                anchorView = view
            }
            else -> (o as PopupState).run {
                anchorView = view
                cancelable = false
            }
        }
    }
}
