/*
 * Inflates layout_recommend_member, whose root must be a ComposeView, and wraps that one view as
 * both slots of a DualComposeBinding.
 */
package app.ui.material

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.viewbinding.DualComposeBinding
import io.belvinor.android.box.R

object RecommendMaterialBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> DualComposeBinding {

    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): DualComposeBinding {
        // Passing false returns the layout root itself rather than the parent, so it can be cast
        // below.
        val root = inflater.inflate(R.layout.layout_recommend_member, parent, false)

        if (attach) {
            // Attaching is done here by hand, so a true flag requires a non-null parent.
            parent!!.addView(root)
        }
        if (root == null) {
            throw NullPointerException("rootView")
        }

        val rootContainer: ComposeView = root as ComposeView
        val rootView: ComposeView = rootContainer
        val composeView: ComposeView = rootContainer
        return DualComposeBinding(rootView, composeView)
    }
}
