/*
 * Inflates the widget-background list item and binds its child views into a
 * ListItemWidgetBackgroundBinding, throwing if any is absent. The lookups run in a fixed order,
 * and missingId always holds the id about to be checked, so the exception names the first view
 * that was not found.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ListItemWidgetBackgroundBinding
import io.belvinor.android.box.R

object WidgetBackgroundBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ListItemWidgetBackgroundBinding {
    override fun invoke(inflater: LayoutInflater, root: ViewGroup?, isInflateToRoot: Boolean): ListItemWidgetBackgroundBinding {
        // Inflated with attachToRoot false so the item view itself is returned. Attaching happens
        // just below, and in that case root must not be null.
        val view = inflater.inflate(R.layout.layout_list_item_widget_background, root, false)
        if (isInflateToRoot) {
            root!!.addView(view)
        }
        var missingId = R.id.close_icon
        val cardView = ViewBindings.findChildViewById<View>(view, R.id.close_icon)
        if (cardView != null) {
            missingId = R.id.content
            val content = ViewBindings.findChildViewById<View>(view, R.id.content)
            if (content != null) {
                missingId = 2131362710
                val icon = ViewBindings.findChildViewById<ImageView>(view, 2131362710)
                if (icon != null) {
                    missingId = 2131364221
                    val text = ViewBindings.findChildViewById<TextView>(view, 2131364221)
                    if (text != null) {
                        return ListItemWidgetBackgroundBinding(view as FrameLayout, cardView, content, icon, text)
                    }
                }
            }
        }
        // For example, if close_icon and content are found but the next lookup fails, the message
        // names that third id.
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

}
