/*
 * Inflates the picture-and-time standby layout and builds its binding after checking six child
 * views by ID in a fixed chain. If any is missing, it throws a NullPointerException that names the
 * first one not found. Each step sets id before its lookup, so the fall-through after the chain
 * always reports the view that failed.
 */
package app.fliptime

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextClock
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.FragmentStandbyPictureTimeBinding
import io.belvinor.android.box.view.StandbyEditView

object PictureTimeBindingInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentStandbyPictureTimeBinding {
    override fun invoke(
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentStandbyPictureTimeBinding {
        // attachToRoot false keeps the returned view as the layout root; when p3 is true, the
        // parent (which must be non-null) gets it added by hand.
        val rootView = p1.inflate(R.layout.fragment_standby_picture_time, p2, false)
        if (p3) {
            p2!!.addView(rootView)
        }
        // Tracks the last looked-up view so the error names the missing one
        var id = R.id.ivBackground
        val backgroundImage =
            ViewBindings.findChildViewById<ImageView>(rootView, id)
        if (backgroundImage != null) {
            id = R.id.ll_standby_date
            // The date row is checked but not kept, yet its absence still aborts the binding with
            // its name in the message.
            if (ViewBindings.findChildViewById<LinearLayout>(rootView, id) != null) {
                id = R.id.managerView
                val editView =
                    ViewBindings.findChildViewById<StandbyEditView>(rootView, id)
                if (editView != null) {
                    id = R.id.view_center_white
                    val borderView = ViewBindings.findChildViewById<FrameLayout>(rootView, id)
                    if (borderView != null) {
                        id = R.id.tv_standby_date_desc
                        val dateText =
                            ViewBindings.findChildViewById<TextView>(rootView, id)
                        if (dateText != null) {
                            id = R.id.tv_standby_time
                            val clock =
                                ViewBindings.findChildViewById<TextClock>(rootView, id)
                            if (clock != null) {
                                // The root must be a FrameLayout for this cast; the found views
                                // are passed in lookup order, without the date row.
                                return FragmentStandbyPictureTimeBinding(
                                    rootView as FrameLayout, backgroundImage, editView, borderView, dateText, clock
                                )
                            }
                        }
                    }
                }
            }
        }
        val missingId = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }
}
