/*
 * Supplies a three-argument function object that inflates a list-item layout, optionally attaches
 * it to the given parent, and checks each required child view before wrapping the views in a
 * ContentPanelBinding. The lookups are nested, so the first absent view stops the work with a
 * NullPointerException naming that view's resource. The shared INSTANCE passes function-reference
 * metadata (arity 3, owner class, name and signature) through to FunctionReferenceImpl.
 */
package app.explore.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.ContentPanelBinding
import com.iwdael.loading.LoadingView
import kotlin.jvm.internal.FunctionReferenceImpl

class SubscribeLargeWidgetInflater(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
  Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

  // Inflates the large subscribe widget list item and binds its required child views.
  override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, z: Boolean): ContentPanelBinding {
    // With attachToRoot false, inflate returns the inflated root itself rather than the parent, so
    // the root can be cast to ConstraintLayout further down; attaching to the parent is done
    // separately below.
    val inflate: View = layoutInflater.inflate(2131558929, viewGroup, false)
    if (z) {
      // When z is true the caller must supply a non-null parent, otherwise the !! operator throws
      // here.
      viewGroup!!.addView(inflate)
    }
    // The lookups run in a fixed order and each is nested inside the previous success, so the
    // error always names the first missing view in that order, never all of them.
    val backgroundView =
      ViewBindings.findChildViewById<View>(inflate, 2131362614) as ImageView?
    if (backgroundView != null) {
      val freeUnlockIcon =
        ViewBindings.findChildViewById<View>(inflate, 2131362626) as ImageView?
      if (freeUnlockIcon != null) {
        val freeUnlockLabel =
          ViewBindings.findChildViewById<View>(inflate, 2131362880) as FrameLayout?
        if (freeUnlockLabel != null) {
          val lottieView =
            ViewBindings.findChildViewById<View>(inflate, 2131363104) as LoadingView?
          if (lottieView != null) {
            val titleView =
              ViewBindings.findChildViewById<View>(inflate, 2131364036) as TextView?
            if (titleView != null) {
              val subtitleView =
                ViewBindings.findChildViewById<View>(inflate, 2131364322) as TextView?
              if (subtitleView != null) {
                // The root is cast to ConstraintLayout, so a layout with any other root type fails
                // here with a ClassCastException.
                return ContentPanelBinding(
                  inflate as ConstraintLayout,
                  backgroundView,
                  freeUnlockIcon,
                  freeUnlockLabel,
                  titleView,
                  subtitleView
                )
              }
              // getResourceName turns the numeric ID into its full resource name so the exception
              // message identifies which view was missing.
              val string = inflate.resources.getResourceName(2131364322)
              throw NullPointerException("Missing required view with ID: " + string)
            }
            val string2 = inflate.resources.getResourceName(2131364036)
            throw NullPointerException("Missing required view with ID: " + string2)
          }
          val string3 = inflate.resources.getResourceName(2131363104)
          throw NullPointerException("Missing required view with ID: " + string3)
        }
        val string4 = inflate.resources.getResourceName(2131362880)
        throw NullPointerException("Missing required view with ID: " + string4)
      }
      val string5 = inflate.resources.getResourceName(2131362626)
      throw NullPointerException("Missing required view with ID: " + string5)
    }
    val string6 = inflate.resources.getResourceName(2131362614)
    throw NullPointerException("Missing required view with ID: " + string6)
  }

  companion object {
    @JvmField
    val INSTANCE = SubscribeLargeWidgetInflater(
      3,
      ContentPanelBinding::class.java,
      "inflate",
      "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/ListItemMySubscribeLargeWidgetBinding;",
      0
    )
  }
}
