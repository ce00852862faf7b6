/*
 * Interprets the passed value by kind. Kind 0 opens the accessibility tutorial, kinds 1 to 5 add a
 * string resource to a span builder, kinds 6 and 7 recolor a TextView, and any other kind changes
 * the enabled setting of the component named by a Class. Each branch casts the value to the type
 * it needs, so a mismatched value throws ClassCastException.
 */
package app.actions

import android.content.ComponentName
import android.content.Context
import android.view.View
import android.widget.TextView
import app.language.ui.UiHelpers
import app.text.span.SpanTextBuilder
import app.ui.helpers2.DialogHelper

// Runs one of several small UI actions, chosen by kind.
class UiActionHandler(
    private val context: Context,
    private val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                // The cast only checks that the value is a View; the view is not used otherwise.
                value as View
                DialogHelper.showAccessibilityTutorial(context)
            }
            1 -> appendSpan(value, "<this>", context, 2131887564, "getString(...)")
            2 -> appendSpan(value, "<this>", context, 2131887546, "getString(...)")
            3 -> appendSpan(value, "<this>", context, 2131887773, "getString(...)")
            4 -> appendSpan(value, "<this>", context, 2131886796, "getString(...)")
            // Kinds 4 and 5 add the same resource.
            5 -> appendSpan(value, "<this>", context, 2131886796, "getString(...)")
            6 -> {
                (value as TextView).setTextColor(context.getColor(2131100895))
            }
            7 -> {
                (value as TextView).setTextColor(context.getColor(2131100884))
            }
            else -> {
                // Every kind without its own branch arrives here; the component is built from this
                // context's package and the given class.
                val clazz = value as Class<*>
                context.getPackageManager().setComponentEnabledSetting(ComponentName(context, clazz), 2, 1)
            }
        }
        return Unit
    }

    companion object {
        // Adds the string resource resId to the span builder.
        fun appendSpan(builder: Any?, propertyName: String, context: Context, resId: Int, message: String): Any? {
            // The builder must be a SpanTextBuilder; the looked-up string is added with a null
            // second argument, and addSpan's result is returned.
            val spanBuilder = builder as SpanTextBuilder
            return spanBuilder.addSpan(UiHelpers.getStringFromContext(spanBuilder, propertyName, context, resId, message), null)
        }
    }
}
