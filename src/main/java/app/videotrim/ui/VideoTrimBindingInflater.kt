/*
 * Builds the TrimmerBinding for the trimmer screen: it inflates layout_trimmer, optionally
 * attaches it, and binds the trimmer_view child, failing at once if that child is missing.
 */
package app.videotrim.ui

import io.belvinor.android.box.R
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.TrimmerBinding
import io.belvinor.android.box.view.videotrim.VideoTrimmerView

internal object VideoTrimBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> TrimmerBinding {
    // Inflates the trimmer layout and binds its required trimmer view
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TrimmerBinding {
        // Inflated unattached so the root view itself is returned; attaching happens just below.
        val rootView = inflater.inflate(R.layout.layout_trimmer, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws.
            parent!!.addView(rootView)
        }
        val trimmerView = ViewBindings.findChildViewById<VideoTrimmerView>(rootView, R.id.trimmer_view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.trimmer_view)
            )
        // The layout's root must be a LinearLayout for this cast.
        return TrimmerBinding(rootView as LinearLayout, trimmerView)
    }
}
