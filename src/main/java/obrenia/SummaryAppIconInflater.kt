/*
 * Inflates the annual-summary app-icon layout and wraps its root ImageView in an ImagePairBinding.
 * It takes untyped arguments so it can serve as the adapter's binding inflater.
 */
package obrenia

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import app.viewbinding.ImagePairBinding
import io.belvinor.android.box.R

class SummaryAppIconInflater : Function3<Any?, Any?, Any?, Any?> {
    companion object {
        val BINDING_INFLATER = SummaryAppIconInflater()
    }

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): ImagePairBinding {
        val layoutInflater = p1 as LayoutInflater
        val parent = p2 as ViewGroup?
        val attachToParent = p3 as Boolean
        // The view is inflated unattached and added to the parent afterwards only when requested,
        // so a null parent fails only in that case.
        val rootView = layoutInflater.inflate(R.layout.annual_summary_app_icon, parent, false)
        if (attachToParent) {
            parent!!.addView(rootView)
        }
        if (rootView == null) {
            throw NullPointerException("rootView")
        }
        val nonNullView = rootView as ImageView

        // Both binding slots point to the same root ImageView.
        return ImagePairBinding(nonNullView, nonNullView)
    }
}
