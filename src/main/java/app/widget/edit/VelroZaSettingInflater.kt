/*
 * Builds the settings screen's view binding by inflating one layout, looking up each required
 * child view by id in a fixed order, and passing the views to the binding's constructor. The class
 * is a three-argument function reference, so its shared INSTANCE can be passed to code that
 * expects an inflate function taking an inflater, an optional parent and an attach flag. All
 * lookups share one id variable that holds the id being searched, so when a view is absent the
 * method stops there and throws with that view's resource name.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
// The fragment_velro_za_setting binding VelroZaWidgetFragment uses (same 22 views, same order).
import app.viewbinding.DetailSettingsBinding as FragmentVelroZaSettingBinding
import io.belvinor.android.box.R
import com.github.iielse.switchbutton.SwitchView
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to the inflate of [FragmentVelroZaSettingBinding]. */
class VelroZaSettingInflater(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
  (LayoutInflater, ViewGroup?, Boolean) -> Any? {

  /**
   * Returns a binding only when every looked-up view exists; otherwise it ends in the exception
   * below and never returns null.
   */
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean
  ): FragmentVelroZaSettingBinding {
    // Inflating with attach set to false lets the parent supply layout parameters without adding
    // the view yet, so attachment follows the caller's flag on the next lines.
    val view = inflater.inflate(R.layout.layout_fragment_velro_za_setting, parent, false)
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here, before any
      // lookup runs.
      parent!!.addView(view)
    }
    // Each lookup stores its id first, so a missing view is reported by its resource name.
    var id = 2131361820
    // Because run is inline, the return at the end of this block leaves invoke itself, while each
    // return@lookup leaves only this block and falls through to the error path with id still set
    // to the failed lookup.
    run lookup@{
      val switchView = ViewBindings.findChildViewById<SwitchView>(view, 2131361820) ?: return@lookup
      id = R.id.child_view
      val childView = ViewBindings.findChildViewById<View>(view, R.id.child_view) ?: return@lookup
      id = R.id.first_image_view
      val firstImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.first_image_view) ?: return@lookup
      id = 2131362641
      val secondImageView = ViewBindings.findChildViewById<ImageView>(view, 2131362641) ?: return@lookup
      id = R.id.first_linear_layout
      val firstLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.first_linear_layout) ?: return@lookup
      id = 2131362751
      val firstConstraintLayout =
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362751) ?: return@lookup
      id = R.id.compose_view
      val composeView = ViewBindings.findChildViewById<ComposeView>(view, R.id.compose_view) ?: return@lookup
      id = 2131362878
      val secondLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, 2131362878) ?: return@lookup
      id = 2131362881
      ViewBindings.findChildViewById<ConstraintLayout>(view, 2131362881) ?: return@lookup
      id = R.id.seventh_setting_item
      val thirdLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.seventh_setting_item) ?: return@lookup
      id = R.id.fourth_linear_layout
      val fourthLinearLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.fourth_linear_layout) ?: return@lookup
      id = R.id.frame_layout
      val firstFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.frame_layout) ?: return@lookup
      id = R.id.second_frame_layout
      val secondFrameLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.second_frame_layout) ?: return@lookup
      id = R.id.scrollView
      val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.scrollView) ?: return@lookup
      id = io.belvinor.android.box.R.id.toolbar
      val toolbar = ViewBindings.findChildViewById<Toolbar>(
        view,
        io.belvinor.android.box.R.id.toolbar
      ) ?: return@lookup
      id = 2131363841
      ViewBindings.findChildViewById<TextView>(view, 2131363841) ?: return@lookup
      id = 2131363842
      ViewBindings.findChildViewById<TextView>(view, 2131363842) ?: return@lookup
      id = R.id.first_text_view
      val firstTextView = ViewBindings.findChildViewById<TextView>(view, R.id.first_text_view) ?: return@lookup
      id = 2131363874
      val secondTextView = ViewBindings.findChildViewById<TextView>(view, 2131363874) ?: return@lookup
      id = 2131364038
      val thirdTextView = ViewBindings.findChildViewById<TextView>(view, 2131364038) ?: return@lookup
      id = 2131364039
      ViewBindings.findChildViewById<TextView>(view, 2131364039) ?: return@lookup
      id = R.id.tv_fps
      ViewBindings.findChildViewById<TextView>(view, R.id.tv_fps) ?: return@lookup
      id = 2131364187
      ViewBindings.findChildViewById<TextView>(view, 2131364187) ?: return@lookup
      id = 2131364188
      ViewBindings.findChildViewById<TextView>(view, 2131364188) ?: return@lookup
      id = R.id.tv_desc
      val fourthTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_desc) ?: return@lookup
      id = R.id.tv_upload
      val fifthTextView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_upload) ?: return@lookup
      id = 2131364271
      val sixthTextView = ViewBindings.findChildViewById<TextView>(view, 2131364271) ?: return@lookup
      id = R.id.footer_text
      // This is the last lookup; once it succeeds, control reaches the return and the error path
      // after the block is skipped.
      val seventhTextView = ViewBindings.findChildViewById<TextView>(view, R.id.footer_text) ?: return@lookup

      // Arguments must follow the binding constructor's parameter order; the root is cast to
      // ConstraintLayout, so a layout with another root type fails here with ClassCastException.
      return FragmentVelroZaSettingBinding(
        view as ConstraintLayout,
        switchView,
        childView,
        firstImageView,
        secondImageView,
        firstLinearLayout,
        firstConstraintLayout,
        composeView,
        secondLinearLayout,
        thirdLinearLayout,
        fourthLinearLayout,
        firstFrameLayout,
        secondFrameLayout,
        scrollView,
        toolbar,
        firstTextView,
        secondTextView,
        thirdTextView,
        fourthTextView,
        fifthTextView,
        sixthTextView,
        seventhTextView
      )
    }
    // Reached only after a failed lookup; getResourceName throws Resources.NotFoundException if
    // the id is not a known resource, and that exception then replaces the message below.
    val resourceName = view.resources.getResourceName(id)
    throw NullPointerException("Missing required view with ID: ".plus(resourceName))
  }

  /**
   * The constructor arguments describe the referenced function: arity 3 matches the three invoke
   * parameters, and the owner class, name and JVM signature identify the inflate method for the
   * reference's reflection, equality and string form.
   */
  companion object {
    /**
     * JvmField exposes INSTANCE as a static field on the class, so Java callers read it directly
     * without a getter.
     */
    @JvmField
    val INSTANCE = VelroZaSettingInflater(
      3,
      FragmentVelroZaSettingBinding::class.java,
      "inflate",
      "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentVelroZaSettingBinding;",
      0
    )
  }
}
