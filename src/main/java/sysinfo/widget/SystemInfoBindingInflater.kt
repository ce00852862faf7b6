/*
 * Inflates fragment_display_surface and wraps it in a DisplaySurfaceBinding, adding the root to
 * the parent when asked. Both visual_heat and surface_view must be found, in that order. If either
 * is missing, a NullPointerException names the first missing one.
 */
package sysinfo.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import app.viewbinding.DisplaySurfaceBinding
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.sysinfo.display.DisplaySurfaceView

object SystemInfoBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DisplaySurfaceBinding {

    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attach: Boolean,
    ): DisplaySurfaceBinding {
        // The layout is inflated without attaching, so the parent gets the view only through the
        // explicit addView below. If attach is true and the parent is null, the !! below throws.
        val root = layoutInflater.inflate(R.layout.fragment_display_surface, viewGroup, false)
        if (attach) {
            viewGroup!!.addView(root)
        }
        // Tracks the id of the first child view that could not be found
        var missingId = R.id.visual_heat
        val visualHeat = ViewBindings.findChildViewById<ComposeView>(root, R.id.visual_heat)
        if (visualHeat != null) {
            missingId = R.id.surface_view
            val surfaceView = ViewBindings.findChildViewById<DisplaySurfaceView>(root, R.id.surface_view)
            if (surfaceView != null) {
                // The cast requires the layout's top element to be a FrameLayout.
                return DisplaySurfaceBinding(
                    root as FrameLayout,
                    visualHeat,
                    surfaceView
                )
            }
        }
        // For example, if visual_heat is found but surface_view is not, missingId has already
        // moved on to surface_view, so surface_view's resource name is reported.
        throw NullPointerException(
            "Missing required view with ID: " + root.resources.getResourceName(missingId)
        )

    }
}
