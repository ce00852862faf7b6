/*
 * Inflates the form layout and verifies 21 children in a fixed order, packing 16 of them into a
 * FormEditBinding. Untyped arguments are cast to inflater, nullable parent and attach flag, and
 * the first child that cannot be found ends in a NullPointerException that names its resource.
 * INSTANCE is the shared function object.
 */
package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import app.viewbinding.FormEditBinding
import kotlin.jvm.internal.FunctionReferenceImpl

class LoginAlbumBindingInflater(
  arity: Int,
  owner: Class<*>,
  name: String,
  signature: String,
  flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?, Any?) -> Any? {
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): FormEditBinding {
    val inflater = p1 as LayoutInflater
    val parent = p2 as ViewGroup?
    val attachToRoot = p3 as Boolean
    // Always inflated with attach false; the manual addView below honours the flag, and a true
    // flag with a null parent throws at the !!.
    val root = inflater.inflate(2131558722, parent, false)
    if (attachToRoot) {
      parent!!.addView(root)
    }
    // id of the view that is looked up; reported when it is missing
    var missingId = 2131362109
    // Before each lookup missingId is set to the id being searched, so a null result leaves run
    // with that id ready for the error message, while a complete match returns from invoke and
    // skips the throw.
    run {
      val nbTextView24 = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
      missingId = 2131362112
      val nbTextView25 = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
      missingId = 2131362151
      val nbCheckBox4 = ViewBindings.findChildViewById<CheckBox>(root, missingId) ?: return@run
      missingId = 2131362309
      val nbEditText11 = ViewBindings.findChildViewById<AppCompatEditText>(root, missingId) ?: return@run
      missingId = 2131362310
      val nbEditText12 = ViewBindings.findChildViewById<AppCompatEditText>(root, missingId) ?: return@run
      missingId = 2131362312
      val nbEditText13 = ViewBindings.findChildViewById<AppCompatEditText>(root, missingId) ?: return@run
      missingId = R.id.guideline
      val guideline = ViewBindings.findChildViewById<Guideline>(root, missingId) ?: return@run
      missingId = 2131362562
      val imageView38 = ViewBindings.findChildViewById<ImageView>(root, missingId) ?: return@run
      missingId = 2131362894
      val nbLinearLayout5 = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
      missingId = 2131362933
      val nbRelativeLayout10 = ViewBindings.findChildViewById<FrameLayout>(root, missingId) ?: return@run
      missingId = 2131362942
      val nbRelativeLayout11 = ViewBindings.findChildViewById<FrameLayout>(root, missingId) ?: return@run
      missingId = 2131363017
      val nbBottomPopLayout2 = ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) ?: return@run
      missingId = 2131363018
      val nbRelativeLayout12 = ViewBindings.findChildViewById<FrameLayout>(root, missingId) ?: return@run
      // Resolves to the same toolbar id the imported R gives; the full qualification changes
      // nothing.
      missingId = io.belvinor.android.box.R.id.toolbar
      val toolbar2 = ViewBindings.findChildViewById<Toolbar>(root, missingId) ?: return@run
      missingId = 2131363915
      val nbTextView29 = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
      missingId = 2131364055
      // From here five text views are checked only for presence: a missing one still throws, but
      // none is passed to the binding.
      ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
      missingId = 2131364234
      ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
      missingId = 2131364235
      ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
      missingId = 2131364240
      ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
      missingId = 2131364295
      val nbTextView34 = ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
      missingId = 2131364296
      ViewBindings.findChildViewById<TextView>(root, missingId) ?: return@run
      // Arguments follow the lookup order of the kept views, 16 in all, with the root cast to
      // ConstraintLayout, which fails if the layout root is another type.
      return FormEditBinding(root as ConstraintLayout, nbTextView24, nbTextView25, nbCheckBox4, nbEditText11, nbEditText12, nbEditText13, guideline, imageView38, nbLinearLayout5, nbRelativeLayout10, nbRelativeLayout11, nbBottomPopLayout2, nbRelativeLayout12, toolbar2, nbTextView29, nbTextView34)
    }
    // Reached only through an early exit from run; getResourceName turns the stored id into its
    // resource name for the message.
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  companion object {
    @JvmField
    val INSTANCE = LoginAlbumBindingInflater(
      3,
      FormEditBinding::class.java,
      "inflate",
      "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentLoginAlbumBinding;",
      0
    )
  }
}
