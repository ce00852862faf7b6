package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2

import app.viewbinding.PagerIndicatorBinding

import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * Inflates [PagerIndicatorBinding] and binds its required child views.
 */
object MaterialBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, PagerIndicatorBinding> {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): PagerIndicatorBinding {
        // The view is always inflated with attachToRoot false and only added by hand when attachToParent is
        // set, so a null parent with attachToParent true throws.
        val root = inflater.inflate(0x7f0d0145, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }

        // id of the view being looked up; reported if it is missing
        var viewId = 0x7f0a018a
        // Every listed child is required; if any is absent, construction stops at the first gap.
        val child2 = ViewBindings.findChildViewById<View>(root, viewId) as ComposeView?
        if (child2 != null) {
            viewId = 0x7f0a01a2
            val child0 = ViewBindings.findChildViewById<View>(root, viewId)
            if (child0 != null) {
                viewId = 0x7f0a01a3
                val child1 = ViewBindings.findChildViewById<View>(root, viewId)
                if (child1 != null) {
                    viewId = 0x7f0a02a8
                    val child4 = ViewBindings.findChildViewById<View>(root, viewId) as MagicIndicator?
                    if (child4 != null) {
                        viewId = 0x7f0a0a17
                        val child5 = ViewBindings.findChildViewById<View>(root, viewId) as ViewPager2?
                        if (child5 != null) {
                            // The root must be a ConstraintLayout for this cast to work.
                            return PagerIndicatorBinding(child0, child1, child2, root as ConstraintLayout, child5, child4)
                        }
                    }
                }
            }
        }
        // A missing view is reported by its resource name, not its raw id.
        val resourceName = root.getResources().getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
