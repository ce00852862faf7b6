/*
 * Inflates view_container into a NestedPagerBinding after checking six child ids in a fixed order.
 * The first id that is missing is reported by its resource name in a NullPointerException. The
 * root must be a NestedScrollableHost. The ComposeView is required but not stored, so the binding
 * holds the root and the five other children.
 */
package app.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import io.belvinor.android.box.R
import io.belvinor.android.box.view.NestedScrollableHost
import net.lucode.hackware.magicindicator.MagicIndicator
import app.viewbinding.NestedPagerBinding

object MaterialWithCategoriesBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, NestedPagerBinding> {
  override operator fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): NestedPagerBinding {
    // Inflated with attachToRoot false and added by hand only when attachToParent is true, so with attachToParent false
    // the caller owns attaching the root.
    val root = inflater.inflate(R.layout.view_container, parent, false)
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent!!.addView(root)
    }

    // each required child is checked in turn; the id of the first missing one is reported
    var missingId = 2131362186
    // This child only has to exist; its ComposeView is not passed to the binding.
    if (ViewBindings.findChildViewById<ComposeView>(root, 2131362186) != null) {
      missingId = 2131362210
      val firstView = ViewBindings.findChildViewById<View>(root, 2131362210)
      if (firstView != null) {
        missingId = 2131362211
        val secondView = ViewBindings.findChildViewById<View>(root, 2131362211)
        if (secondView != null) {
          missingId = 2131362472
          val indicator = ViewBindings.findChildViewById<MagicIndicator>(root, 2131362472)
          if (indicator != null) {
            missingId = 2131362707
            val image = ViewBindings.findChildViewById<ImageView>(root, 2131362707)
            if (image != null) {
              missingId = 2131364375
              val pager = ViewBindings.findChildViewById<ViewPager2>(root, 2131364375)
              if (pager != null) {
                // The binding takes its views in this order: root, the two views at 2131362210 and
                // 2131362211, the indicator, the image, then the pager. A root that is not a
                // NestedScrollableHost throws a ClassCastException here.
                return NestedPagerBinding(root as NestedScrollableHost, firstView, secondView, indicator, image, pager)
              }
            }
          }
        }
      }
    }
    // This reports the name of the missing id.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
