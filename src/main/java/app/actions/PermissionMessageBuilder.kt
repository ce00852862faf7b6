/*
 * Builds the message of a background-permission dialog into a SpanTextBuilder, choosing a sequence
 * of string resources by an integer type code. The caller creates an instance with a context, the
 * dialog view and a code, then invokes it with the builder. Each branch appends its pieces one
 * after another, so the order of the calls is the order of the text. Plain pieces go through
 * addSpan with null. Highlighted pieces go through append with a block that sets a background
 * color and, in some branches, underline, bold or a click listener.
 */
package app.actions

import android.content.Context
import app.explore.actions.ExploreActionHandler
import app.explore3.getThemeColorAttr
import app.text.span.SpanTextBuilder
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView

public class PermissionMessageBuilder(
    @JvmField public final val context: Context,
    @JvmField public final val view: BackgroundPermissionDialogView,
    // Selects which permission message is built
    @JvmField public final val type: Int
) : Function1<Any?, Unit> {

    /**
     * The argument must be a SpanTextBuilder; a null or any other object makes the cast throw
     * before any text is added.
     */
    override fun invoke(o: Any?) {
        (o as SpanTextBuilder).run {
            when (type) {
                0 -> {
                    // Code 0 is the only branch that takes its highlight color from
                    // view.context.getColor instead of getThemeColorAttr. Its highlighted piece is
                    // underlined and clickable through UiActionHandler with code 0, and it has no
                    // padding spaces.
                    addSpan(context.getString(2131886720), null)
                    append(context.getString(2131887955)) {
                        underline = true
                        backgroundColor = view.context.getColor(2131099783)
                        clickListener = UiActionHandler(context, 0)
                    }
                }
                1 -> {
                    addSpan(context.getString(2131886834), null)
                    // The spaces are part of the appended string, so the background color covers
                    // them as well as the word. Codes 1 and 5 build the same five-piece message:
                    // plain, highlighted, plain, highlighted, plain.
                    append(" " + context.getString(2131886835) + " ") {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    addSpan(context.getString(2131886836), null)
                    append(" " + context.getString(2131886837) + " ") {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    addSpan(context.getString(2131886838), null)
                }
                2 -> {
                    addSpan(context.getString(2131886823), null)
                    append(" " + context.getString(2131886824) + " ") {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    addSpan(context.getString(2131886825), null)
                }
                3 -> {
                    addSpan(context.getString(2131886850), null)
                    // Only a leading space is added here, so this highlight ends directly against
                    // the following plain piece. Codes 4, 6, 8 and 9 pad their highlight the same
                    // way.
                    append(" " + context.getString(2131886851)) {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    addSpan(context.getString(2131886852), null)
                    append(" " + context.getString(2131886853) + " ") {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    addSpan(context.getString(2131886854), null)
                }
                4 -> {
                    addSpan(context.getString(2131886770), null)
                    append(" " + context.getString(2131886771)) {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    addSpan(context.getString(2131886772), null)
                }
                5 -> {
                    addSpan(context.getString(2131886834), null)
                    append(" " + context.getString(2131886835) + " ") {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    addSpan(context.getString(2131886836), null)
                    append(" " + context.getString(2131886837) + " ") {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    addSpan(context.getString(2131886838), null)
                }
                6 -> {
                    addSpan(context.getString(2131886818), null)
                    append(" " + context.getString(2131886819)) {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    addSpan(context.getString(2131886820), null)
                }
                7 -> {
                    addSpan(context.getString(2131886859), null)
                    append(" " + context.getString(2131886858) + " ") {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    addSpan(context.getString(2131886861), null)
                    append(" " + context.getString(2131886862) + " ") {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    addSpan(context.getString(2131886857), null)
                }
                8 -> {
                    addSpan(context.getString(2131886914), null)
                    append(" " + context.getString(2131886915)) {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                        // Code 8 is the only branch that also makes its highlighted piece bold.
                        isBold = true
                    }
                    addSpan(context.getString(2131886916), null)
                }
                9 -> {
                    addSpan(context.getString(2131886865), null)
                    append(" " + context.getString(2131886866)) {
                        backgroundColor = getThemeColorAttr(view, 2131099742)
                    }
                    // Code 9 moves the trailing space into the plain piece, so that space gets no
                    // background color.
                    addSpan(" " + context.getString(2131886867), null)
                }
                else -> {
                    // Any code outside 0 to 9 builds a three-piece message. Its middle piece uses
                    // a different theme color attribute, adds no spaces and is clickable through
                    // ExploreActionHandler with code 29.
                    addSpan(context.getString(2131887320), null)
                    append(context.getString(2131887321)) {
                        backgroundColor = getThemeColorAttr(view, 2131099748)
                        clickListener = ExploreActionHandler(context, 29)
                    }
                    addSpan(context.getString(2131887322), null)
                }
            }
        }
    }
}
