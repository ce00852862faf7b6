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

    override fun invoke(inflaterArg: Any?, parentArg: Any?, attachArg: Any?): Any? {
        val inflater = inflaterArg as LayoutInflater
        val parent = parentArg as ViewGroup?
        val attachToParent = attachArg as Boolean
        // Inflated with attachToParent false and added by hand, so a null parent is only allowed
        // when attachArg is false; otherwise the non-null assertion throws.
        val rootView = inflater.inflate(2131558713, parent, false)
        if (attachToParent) {
            parent!!.addView(rootView)
        }
        // Every required view is looked up up front and a missing one throws a
        // NullPointerException naming the resource, so a layout mismatch fails at inflation rather
        // than later.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, 2131362451)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    2131362451
                )}")
        val composeView = ViewBindings.findChildViewById<ComposeView>(rootView, 2131362803)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    2131362803
                )}")
        val includedView = ViewBindings.findChildViewById<View>(rootView, 2131362862)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    2131362862
                )}")
        // The included layout's root must be a FrameLayout; its own children form the shared
        // toolbar binding, with the root passed as both the root and the container view.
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
            val ivPreview = ViewBindings.findChildViewById<ImageView>(view, 2131362669)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources
                            .getResourceName(
                                2131362669
                            )
                    }"
                )
            val viewFlipper = ViewBindings.findChildViewById<ViewFlipper>(view, 2131364374)
                ?: throw NullPointerException(
                    "Missing required view with ID: ${
                        view.resources
                            .getResourceName(
                                2131364374
                            )
                    }"
                )

            SharedToolbarBinding(view, view, cardView, ivPreview, viewFlipper, 0)
        }
        val container = ViewBindings.findChildViewById<FrameLayout>(rootView, 2131362991)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    2131362991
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
        // These two views are checked for presence but not kept in the binding.
        ViewBindings.findChildViewById<TextView>(rootView, 2131364139)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    2131364139
                )}")
        ViewBindings.findChildViewById<TextView>(rootView, 2131364240)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    2131364240
                )}")
        val tvUpload = ViewBindings.findChildViewById<TextView>(rootView, 2131364270)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    2131364270
                )}")
        val footerText = ViewBindings.findChildViewById<TextView>(rootView, 2131364323)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(
                    2131364323
                )}")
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
         * One shared stateless instance serves every inflation.
         */
        val INFLATER = AlvaDexSettingBindingInflater()
    }
}
