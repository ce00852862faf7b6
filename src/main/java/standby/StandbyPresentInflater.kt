/*
 * Inflates the standby present layout and binds its two required child slots, rcmdBar and
 * widgetView, each as a SearchBarBinding inside a FragmentStandbyPresentBinding. A missing child
 * causes an exception that names the missing view.
 */
package standby

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import databinding.FragmentStandbyPresentBinding
import app.viewbinding.SearchBarBinding
import io.belvinor.android.box.R

object StandbyPresentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentStandbyPresentBinding {
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): FragmentStandbyPresentBinding {
    val view = inflater.inflate(R.layout.layout_standby_present, parent, false)
    // The parent must not be null when attachToParent is true.
    if (attachToParent) parent!!.addView(view)
    // id holds the first missing child's id; rcmdBar is checked first, so when both are absent the
    // message names rcmdBar.
    val id: Int
    val rcmd = ViewBindings.findChildViewById<View>(view, R.id.rcmdBar)
    val widgetView: SearchBarBinding
    if (rcmd != null) {
      widgetView = SearchBarBinding.bind(rcmd)
      val recommend = ViewBindings.findChildViewById<View>(view, R.id.widgetView)
      if (recommend != null) {
        // The root view must be a ConstraintLayout, or the cast throws.
        return FragmentStandbyPresentBinding(
            view as ConstraintLayout,
            widgetView,
            SearchBarBinding.bind(recommend),
        )
      } else id = R.id.widgetView
    } else id = R.id.rcmdBar
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
