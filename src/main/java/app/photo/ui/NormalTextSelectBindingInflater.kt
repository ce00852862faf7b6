/*
 * Turns an untyped (LayoutInflater, parent, attach flag) triple into a
 * ListItemNormalTextSelectBinding. Each argument is cast, so a wrong type throws
 * ClassCastException.
 */
package app.photo.ui

import io.belvinor.android.box.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import databinding.ListItemNormalTextSelectBinding

/**
 * Inflates the normal text select list item and binds its views.
 */
object NormalTextSelectBindingInflater : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any {
        val inflater = p0 as LayoutInflater
        val parent = p1 as ViewGroup?
        val attachToParent = p2 as Boolean
        // The item is inflated with attach set to false and added by hand afterwards, so the
        // returned root is always the inflated item and never the parent. Attaching needs a
        // non-null parent.
        val view = inflater.inflate(R.layout.layout_list_item_normal_text_select, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        val layout = view as FrameLayout
        val textView = ViewBindings.findChildViewById<TextView>(view, 2131363917)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(2131363917)
            )
        return ListItemNormalTextSelectBinding(layout, layout, textView)
    }
}
