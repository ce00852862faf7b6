/*
 * Inflates the birth layout and wraps its root and three required child views in a
 * BirthViewBinding. Inflation never attaches the view directly. When attachToParent is true, the
 * root is added to the container afterwards, which needs a non-null container.
 */
package app.birth

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.BirthViewBinding
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.birth.view.DeathView
import io.belvinor.android.box.ui.birth.view.FlipLayout
import io.belvinor.android.box.ui.birth.view.LiveView

internal object FragmentBirthBindingInflater {

    operator fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): BirthViewBinding =

        inflater
            .inflate(R.layout.base_birth_view, container, false)
            .apply { if (attachToParent) container!!.addView(this) }
            .run {
                // Each child is looked up by ID in turn, and the first missing one throws a
                // NullPointerException naming its resource before any binding is created.
                val deathView = ViewBindings.findChildViewById<DeathView>(this, R.id.birthDeathView)
                    ?: throw missingView(R.id.birthDeathView)
                val borderLayout = ViewBindings.findChildViewById<FlipLayout>(this, R.id.birthBorderLayout)
                    ?: throw missingView(R.id.birthBorderLayout)
                val liveView = ViewBindings.findChildViewById<LiveView>(this, R.id.birthLiveView)
                    ?: throw missingView(R.id.birthLiveView)

                BirthViewBinding(
                    this as FrameLayout,
                    deathView,
                    borderLayout,
                    liveView
                )
            }

    // Error for the first required child view that is missing from the inflated layout.
    private fun View.missingView(id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))
}
