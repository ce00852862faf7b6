/*
 * Inflates the standby main tab layout, whose root must be a ComposeView, and returns it as both
 * views of a ComposePairBinding.
 */
package standby

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.viewbinding.ComposePairBinding
import io.belvinor.android.box.R

object StandbyMainTabInflater : (LayoutInflater, ViewGroup?, Boolean) -> ComposePairBinding {

  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ComposePairBinding {
    // The layout is inflated without attaching so that the next line adds it; attachToParent with
    // a null parent throws.
    val view = inflater.inflate(R.layout.layout_standby_main_tab, parent, false)
    if (attachToParent) parent!!.addView(view)
    if (view == null) throw NullPointerException("rootView")
    // A root that is not a ComposeView throws ClassCastException.
    view as ComposeView
    return ComposePairBinding(view, view)
  }
}
