package app.views

import android.view.View

/**
 * Shows this view when [condition] answers true (a merged Function0 answering a Boolean) and hides
 * it (GONE) otherwise; gives the view only while it is shown, so the caller sets it up only then.
 * The same step as WidgetUtils.takeIfVisible.
 */
fun <V : View> V.takeWhen(condition: () -> Any?): V? {
    val shown = condition() as Boolean
    visibility = if (shown) View.VISIBLE else View.GONE
    return if (shown) this else null
}
