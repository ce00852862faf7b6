/*
 * Inflates layout_fragment_watermark_photo_generate and builds a
 * FragmentWatermarkPhotoGenerateBinding, acting as a three-argument function with the signature of
 * that binding's inflate(LayoutInflater, ViewGroup, Boolean). The required children are checked
 * one after another in a fixed order. When all are found, the binding is built from the root and
 * the found views; otherwise a NullPointerException names the first missing view.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.FragmentWatermarkPhotoGenerateBinding
import io.belvinor.android.box.R
import kotlin.jvm.internal.FunctionReferenceImpl

object WatermarkPhotoGenerateBindingInflater : FunctionReferenceImpl(
  3,
  FragmentWatermarkPhotoGenerateBinding::class.java,
  "inflate",
  "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentWatermarkPhotoGenerateBinding;",
  0
), (Any?, Any?, Any?) -> Any? {
  override operator fun invoke(
    p1: Any?,
    p2: Any?,
    p3: Any?,
  ): Any? {
    val inflater = p1 as LayoutInflater
    val parent = p2 as ViewGroup?
    val attachToParent = p3 as Boolean
    // The view is always inflated unattached and added by hand below, so a null parent is allowed
    // only when attachToParent is false; otherwise the non-null assertion throws.
    val view = inflater.inflate(R.layout.layout_fragment_watermark_photo_generate, parent, false)
    if (attachToParent) {
      parent!!.addView(view)
    }
    // Id of the first required child that is missing, for the error message
    var missingId = R.id.preview_container
    // missingId is advanced just before each lookup, so a failed lookup leaves it naming that
    // view; for example, if scroll_view is absent, the message names scroll_view.
    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.preview_container) != null) {
      missingId = R.id.widget_usage_info
      val layout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.widget_usage_info)
      if (layout != null) {
        missingId = R.id.scroll_view
        val layout1 = ViewBindings.findChildViewById<FrameLayout>(view, R.id.scroll_view)
        if (layout1 != null) {
          missingId = R.id.layout2
          val layout2 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout2)
          if (layout2 != null) {
            missingId = R.id.layout3
            val layout3 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout3)
            if (layout3 != null) {
              missingId = R.id.layout4
              val layout4 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout4)
              if (layout4 != null) {
                missingId = R.id.layout5
                val layout5 = ViewBindings.findChildViewById<LinearLayout>(view, R.id.layout5)
                if (layout5 != null) {
                  missingId = R.id.scrollView
                  val scrollView = ViewBindings.findChildViewById<ScrollView>(view, R.id.scrollView)
                  if (scrollView != null) {
                    // The root must be a ConstraintLayout or this cast throws; preview_container
                    // is only checked and is not passed to the binding.
                    return FragmentWatermarkPhotoGenerateBinding(
                      view as ConstraintLayout,
                      layout,
                      layout1,
                      layout2,
                      layout3,
                      layout4,
                      layout5,
                      scrollView
                    )
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName gives the full package:type/entry name used in the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }
}
