/*
 * Builds the flip-clock screen's view binding by inflating one layout, finding each child view the
 * binding needs by resource ID, and passing them in a fixed order to the FragmentFlipTimeBinding
 * constructor. If any listed view is missing, construction stops with a NullPointerException that
 * names its ID. So a layout without one of these views fails at inflate time, not later. The
 * fragment hands the shared INFLATER instance to its base class.
 */
package app.fliptime

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.FragmentFlipTimeBinding
import io.belvinor.android.box.R
import io.belvinor.android.box.view.FlipTimeNumLayout

class FlipTimeBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFlipTimeBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentFlipTimeBinding {
        // Inflation never attaches here; attaching is done by hand below, so the same root is
        // returned either way. When attachToParent is true, parent must not be null, or the !!
        // throws.
        val root = inflater.inflate(R.layout.fragment_flip_time, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // Arguments are positional, so their order must match the binding constructor's parameter
        // order. The root cast throws ClassCastException if the layout's root is not a
        // ConstraintLayout.
        return FragmentFlipTimeBinding(
            root as ConstraintLayout,
            ViewBindings.findChildViewById<FlipTimeNumLayout>(root, R.id.layout_top) ?: throwMissingException(root, R.id.layout_top),
            ViewBindings.findChildViewById<FlipTimeNumLayout>(root, R.id.layout_top2) ?: throwMissingException(root, R.id.layout_top2),
            ViewBindings.findChildViewById<FlipTimeNumLayout>(root, R.id.layout_mid) ?: throwMissingException(root, R.id.layout_mid),
            ViewBindings.findChildViewById<FlipTimeNumLayout>(root, R.id.layout_mid2) ?: throwMissingException(root, R.id.layout_mid2),
            ViewBindings.findChildViewById<FlipTimeNumLayout>(root, R.id.layout_bot) ?: throwMissingException(root, R.id.layout_bot),
            ViewBindings.findChildViewById<FlipTimeNumLayout>(root, R.id.layout_bot2) ?: throwMissingException(root, R.id.layout_bot2),
            ViewBindings.findChildViewById<RelativeLayout>(root, R.id.tv_day_relative) ?: throwMissingException(root, R.id.tv_day_relative),
            run {
                // Required containers of the layout that the binding does not keep
                ViewBindings.findChildViewById<LinearLayout>(root, 2131362873) ?: throwMissingException(root, 2131362873)
                ViewBindings.findChildViewById<LinearLayout>(root, 2131362907) ?: throwMissingException(root, 2131362907)
                ViewBindings.findChildViewById<LinearLayout>(root, 2131362961) ?: throwMissingException(root, 2131362961)
                // A run block takes the value of its last expression, so only mask_view reaches
                // the binding, in the slot after tv_day_relative.
                ViewBindings.findChildViewById<View>(root, R.id.mask_view) ?: throwMissingException(root, R.id.mask_view)
            },
            ViewBindings.findChildViewById<TextView>(root, R.id.layout_title_top) ?: throwMissingException(root, R.id.layout_title_top),
            ViewBindings.findChildViewById<TextView>(root, R.id.layout_title_mid) ?: throwMissingException(root, R.id.layout_title_mid),
            ViewBindings.findChildViewById<TextView>(root, R.id.layout_title_bot) ?: throwMissingException(root, R.id.layout_title_bot),
            ViewBindings.findChildViewById<TextView>(root, R.id.layout_title_ms) ?: throwMissingException(root, R.id.layout_title_ms),
            ViewBindings.findChildViewById<TextView>(root, R.id.tv_tips1) ?: throwMissingException(root, R.id.tv_tips1),
            ViewBindings.findChildViewById<TextView>(root, R.id.tv_tips2) ?: throwMissingException(root, R.id.tv_tips2),
            ViewBindings.findChildViewById<TextView>(root, R.id.tv_tips3) ?: throwMissingException(root, R.id.tv_tips3),
            ViewBindings.findChildViewById<TextView>(root, R.id.tv_vip_tips) ?: throwMissingException(root, R.id.tv_vip_tips)
        )
    }

    /**
     * It returns Nothing, so it can stand on the right of ?: for any view type.
     */
    private fun throwMissingException(view: View, resId: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(resId)}")
    }

    companion object {
        /**
         * One instance is enough because the class holds no state.
         */
        val INFLATER = FlipTimeBindingInflater()
    }
}
