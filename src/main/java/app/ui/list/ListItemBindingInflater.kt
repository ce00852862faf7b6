/*
 * Inflates layout_frame_slot into a FrameSlotBinding, but only after confirming that both the
 * close_icon and content children exist.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.FrameSlotBinding
import io.belvinor.android.box.R

object ListItemBindingInflater : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): FrameSlotBinding {
        val layoutInflater = p1 as LayoutInflater
        val viewGroup = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        // Inflation never attaches to the parent directly. The root is added by hand only when
        // attachToParent is true, and in that case a null parent throws at the !!.
        val rootView = layoutInflater.inflate(R.layout.layout_frame_slot, viewGroup, false)
        if (attachToParent) {
            viewGroup!!.addView(rootView)
        }

        val icon = ViewBindings.findChildViewById<View>(rootView, R.id.close_icon)
        if (icon != null) {
            val content = ViewBindings.findChildViewById<View>(rootView, R.id.content)
            if (content != null) {
                return FrameSlotBinding(
                    rootView as FrameLayout,
                    icon,
                    content
                )
            }
        }

        // Names the first missing id. If close_icon is found but content is absent, the message
        // names content. If both are absent, it names close_icon.
        val missingId = rootView.resources.getResourceName(if (icon != null) R.id.content else R.id.close_icon)
        throw NullPointerException("Missing required view with ID: $missingId")
    }
}
