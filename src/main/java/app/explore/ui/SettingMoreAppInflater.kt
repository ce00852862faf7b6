/*
 * Inflates the more-apps row layout and wraps it in a TitleSubtitleBinding, working like a
 * view-binding inflate function with three untyped arguments. It inflates without attaching, adds
 * the view to parent only when asked, then looks up each required child by ID. A missing child
 * throws a NullPointerException that names its resource.
 */
package app.explore.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.TitleSubtitleBinding
import io.belvinor.android.box.R
import kotlin.jvm.internal.FunctionReferenceImpl

object SettingMoreAppInflater : FunctionReferenceImpl(
    3,
    TitleSubtitleBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/ListItemSettingMoreAppBinding;",
    0
), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(
        layoutInflater: Any?,
        parent: Any?,
        attachToParent: Any?
    ): Any {
        // Wrong argument types throw ClassCastException. Parent may be null, but then
        // attachToParent must be false, or the non-null assertion below throws.
        layoutInflater as LayoutInflater
        parent as ViewGroup?
        attachToParent as Boolean

        // Inflating unattached and adding the view by hand keeps the inflated root as the result
        // rather than the parent, and the binding needs that root.
        val layoutView = layoutInflater.inflate(
            R.layout.item_setting_more_app,
            parent,
            false
        )

        if (attachToParent) {
            parent!!.addView(layoutView)
        }

        val iconView = ViewBindings.findChildViewById<ImageView>(layoutView, R.id.icon_view) ?: throw layoutView.resources.getResourceName(
            R.id.icon_view
        ).let {
            NullPointerException("Missing required view with ID: $it")
        }

        // Required by the layout, although the binding does not keep it
        ViewBindings.findChildViewById<ImageView>(layoutView, R.id.image_view) ?: throw layoutView.resources.getResourceName(
            R.id.image_view
        ).let {
            NullPointerException("Missing required view with ID: $it")
        }

        val titleView = ViewBindings.findChildViewById<TextView>(layoutView, R.id.subtitle_view) ?: throw layoutView.resources.getResourceName(
            R.id.subtitle_view
        ).let {
            NullPointerException("Missing required view with ID: $it")
        }

        val subtitleView = ViewBindings.findChildViewById<TextView>(layoutView, R.id.title_view) ?: throw layoutView.resources.getResourceName(
            R.id.title_view
        ).let {
            NullPointerException("Missing required view with ID: $it")
        }

        // The root must be a ConstraintLayout, or this cast throws.
        return TitleSubtitleBinding(
            layoutView as ConstraintLayout,
            iconView,
            titleView,
            subtitleView
        )
    }
}
