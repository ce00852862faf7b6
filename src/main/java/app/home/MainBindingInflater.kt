/*
 * Inflates view_auto_performance and wraps it in an IndicatorPagerBinding after checking that six
 * child ids exist, in a fixed order. The first id that cannot be found stops the check, and its
 * resource name is put in a NullPointerException. Only five views reach the binding: the root and
 * four of the six children.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import io.belvinor.android.box.R
import net.lucode.hackware.magicindicator.MagicIndicator
import app.viewbinding.IndicatorPagerBinding

/**
 * As a singleton implementing Function3, it can be passed wherever a (LayoutInflater, ViewGroup?,
 * Boolean) inflate function is expected.
 */
object MainBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, IndicatorPagerBinding> {
  override operator fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): IndicatorPagerBinding {
    // As in the other inflater, the root is attached to parent only when attachToParent is true.
    val root = inflater.inflate(R.layout.view_auto_performance, parent, false)
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before any child is looked up.
      parent!!.addView(root)
    }

    // each required child is checked in turn; the id of the first missing one is reported
    var missingId = 2131362472
    val indicator = ViewBindings.findChildViewById<MagicIndicator>(root, 2131362472)
    if (indicator != null) {
      missingId = 2131362589
      // This view and the one at 2131363990 must be present, but neither is passed to the binding.
      if (ViewBindings.findChildViewById<ImageView>(root, 2131362589) != null) {
        missingId = 2131362845
        val layout = ViewBindings.findChildViewById<LinearLayout>(root, 2131362845)
        if (layout != null) {
          missingId = 2131363990
          if (ViewBindings.findChildViewById<TextView>(root, 2131363990) != null) {
            missingId = 2131364011
            val text = ViewBindings.findChildViewById<TextView>(root, 2131364011)
            if (text != null) {
              missingId = 2131364375
              val pager = ViewBindings.findChildViewById<ViewPager2>(root, 2131364375)
              if (pager != null) {
                // The layout root must be a ConstraintLayout or this cast throws a
                // ClassCastException instead of the missing-view error.
                return IndicatorPagerBinding(root as ConstraintLayout, indicator, layout, text, pager)
              }
            }
          }
        }
      }
    }
    // This converts the failing id into its resource name for the message.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
