/*
 * Turns a LayoutInflater, an optional parent and an attach flag into a
 * FragmentAlvaDexSettingBinding. The layout is inflated, attached only on request, and each needed
 * child is found by ID before the binding is built. The first failed lookup stops the build with a
 * NullPointerException naming that resource. Views inside the included frame are searched within
 * that frame and packed into a nested SharedToolbarBinding. The companion holds one shared
 * instance, which the fragment returns from getBindingInflater.
 */
package app.alvadex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.FragmentAlvaDexSettingBinding
import app.viewbinding.SharedToolbarBinding
import io.belvinor.android.box.R

/**
 * Inflates [FragmentAlvaDexSettingBinding] and looks up all of its views.
 */
class AlvaDexSettingBindingInflater : (Any?, Any?, Any?) -> Any? {

    /**
     * Arguments arrive untyped and are cast in order, so wrong types throw ClassCastException. A
     * true attach flag with a null parent throws at the !! below.
     */
    override fun invoke(inflaterArg: Any?, parentArg: Any?, attachArg: Any?): Any? {
        val inflater = inflaterArg as LayoutInflater
        val parent = parentArg as ViewGroup?
        val attachToParent = attachArg as Boolean
        // attachToRoot stays false so the parent only supplies layout parameters. The view is
        // added by hand afterwards when attachToParent is true.
        val rootView = inflater.inflate(R.layout.layout_shared_toolbar, parent, false)
        if (attachToParent) {
            parent!!.addView(rootView)
        }
        // Every lookup below follows one rule: findChildViewById returns null for an absent ID,
        // and the elvis branch turns that into an exception whose message holds the resource name.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131362451)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    2131362451
                )}")
        val composeView = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.compose_view)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    R.id.compose_view
                )}")
        val includedView = ViewBindings.findChildViewById<View>(rootView, R.id.included_view)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    R.id.included_view
                )}")
        // These three lookups search the included FrameLayout, not rootView. If included_view is
        // another view type, the cast throws first.
        val toolbarBar = (includedView as FrameLayout).let { view ->
            val cardView =
                ViewBindings.findChildViewById<CardView>(view, 2131362133)
                    ?: throw NullPointerException(
                        "Missing required view with ID: ${
                            view.resources
                                .getResourceName(
                                    2131362133
                                )
                        }"
                    )
            val ivPreview = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_preview)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources
                            .getResourceName(
                                R.id.iv_preview
                            )
                    }"
                )
            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, R.id.view_flipper)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources
                            .getResourceName(
                                R.id.view_flipper
                            )
                    }"
                )

            // The fragment casts toolbarBar.secondView, thirdView and fourthView to CardView,
            // ImageView and ViewFlipper, so this argument order must stay in step with those
            // casts.
            SharedToolbarBinding(view, view, cardView, ivPreview, viewFlipper, 0)
        }
        val container = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.frame_layout)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    R.id.frame_layout
                )}")
        val scrollView = ViewBindings.findChildViewById<NestedScrollView>(rootView, R.id.scrollView)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    R.id.scrollView
                )}")
        val toolbar = ViewBindings.findChildViewById<Toolbar>(
            rootView,
            io.belvinor.android.box.R.id.toolbar
        )
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    io.belvinor.android.box.R.id.toolbar
                )}")
        val textView = ViewBindings.findChildViewById<TextView>(rootView, 2131364038)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    2131364038
                )}")
        // tv_fps and label_four must exist or inflation fails, yet the results are discarded and
        // the binding keeps no reference to them.
        ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_fps)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    R.id.tv_fps
                )}")
        ViewBindings.findChildViewById<TextView>(rootView, R.id.label_four)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    R.id.label_four
                )}")
        val tvUpload = ViewBindings.findChildViewById<TextView>(rootView, R.id.tv_upload)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    R.id.tv_upload
                )}")
        val footerText = ViewBindings.findChildViewById<TextView>(rootView, R.id.footer_text)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    R.id.footer_text
                )}")
        // The layout's root must be a ConstraintLayout, or this cast throws.
        return FragmentAlvaDexSettingBinding(
            rootView as ConstraintLayout,
            recyclerView,
            composeView,
            toolbarBar,
            container,
            scrollView,
            toolbar,
            textView,
            tvUpload,
            footerText
        )
    }

    companion object {
        /**
         * The inflater holds no state, so every fragment can reuse this single instance.
         */
        val INFLATER = AlvaDexSettingBindingInflater()
    }
}
