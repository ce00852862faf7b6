/*
 * Inflates the digital clock standby layout and builds its binding by finding each required child
 * by ID. If a view is not found, it throws a NullPointerException that names the first missing
 * view. Views on the fragment root are looked up first, then the eleven digit images inside the
 * included clock frame. A nested binding for that frame is built before the outer one wraps it.
 * Two ID trackers, one per level, decide which view's resources resolve the name of the missing
 * view.
 */
package app.fliptime

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.FragmentStandbyDigitalClockBinding
import io.belvinor.android.box.databinding.LayoutDigitalClockBinding

/**
 * Serves as the inflater function that StandbyDigitalClockFragment returns from
 * getBindingInflater; it holds no state, so one shared object is enough.
 */
object DigitalClockBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentStandbyDigitalClockBinding {
    /**
     * p1 does the inflating, p2 is the optional parent and p3 asks for attaching; when p3 is true,
     * p2 must be non-null or the !! throws.
     */
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentStandbyDigitalClockBinding {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // and the binding needs that root; attaching is then done by hand below.
        val rootView = p1.inflate(R.layout.fragment_standby_digital_clock, p2, false)
        if (p3) {
            p2!!.addView(rootView)
        }
        // Tracks the last looked-up view so the error names the missing one
        var id = R.id.ivBackground
        val iconView = ViewBindings.findChildViewById<ImageView>(rootView, id)
        if (iconView != null) {
            id = R.id.layoutView
            val layoutView = ViewBindings.findChildViewById<View>(rootView, id)
            if (layoutView != null) {
                val clockRoot = layoutView as FrameLayout
                // A separate tracker for lookups inside the frame: if h1_c is absent, childId
                // still holds R.id.h1_c when the chain falls through, and that name is reported.
                var childId = R.id.h1_a
                // Digit images are searched only under the clock frame, not across the whole
                // fragment root.
                val a1View = ViewBindings.findChildViewById<ImageView>(layoutView, childId)
                if (a1View != null) {
                    childId = R.id.h1_b
                    val b1View = ViewBindings.findChildViewById<ImageView>(layoutView, childId)
                    if (b1View != null) {
                        childId = R.id.h1_c
                        val c1View = ViewBindings.findChildViewById<ImageView>(layoutView, childId)
                        if (c1View != null) {
                            childId = R.id.h1_d
                            val d1View = ViewBindings.findChildViewById<ImageView>(layoutView, childId)
                            if (d1View != null) {
                                childId = R.id.h1_e
                                val e1View = ViewBindings.findChildViewById<ImageView>(layoutView, childId)
                                if (e1View != null) {
                                    childId = R.id.h1_f
                                    val f1View = ViewBindings.findChildViewById<ImageView>(layoutView, childId)
                                    if (f1View != null) {
                                        childId = R.id.h1_g
                                        val g1View = ViewBindings.findChildViewById<ImageView>(layoutView, childId)
                                        if (g1View != null) {
                                            childId = R.id.h2_a
                                            val a2View =
                                                ViewBindings.findChildViewById<ImageView>(layoutView, childId)
                                            if (a2View != null) {
                                                childId = R.id.h2_b
                                                val b2View =
                                                    ViewBindings.findChildViewById<ImageView>(layoutView, childId)
                                                if (b2View != null) {
                                                    childId = R.id.h2_c
                                                    val c2View =
                                                        ViewBindings.findChildViewById<ImageView>(layoutView, childId)
                                                    if (c2View != null) {
                                                        childId = R.id.h2_d
                                                        val d2View =
                                                            ViewBindings.findChildViewById<ImageView>(layoutView, childId)
                                                        if (d2View != null) {
                                                            // The frame fills both of the first two arguments,
                                                            // and the digit views follow in h1 a to g then h2 a
                                                            // to d order, which must match the constructor's
                                                            // parameter order.
                                                            val clockLayout = LayoutDigitalClockBinding(
                                                                clockRoot, clockRoot, a1View, b1View, c1View, d1View, e1View, f1View, g1View, a2View, b2View, c2View, d2View
                                                            )
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's top element must be one; the ivBackground
                                                            // image is passed as the second argument.
                                                            return FragmentStandbyDigitalClockBinding(
                                                                rootView as ConstraintLayout, iconView, clockLayout
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // A view missing inside the included clock layout is reported from there
                val missingId = layoutView.resources.getResourceName(childId)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
        }
        // Reached when ivBackground or layoutView is absent; for example, a missing layoutView
        // leaves id at R.id.layoutView, which getResourceName turns into its full
        // package:type/entry name.
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
