/*
 * Inflates the photo-select list item layout and binds its two required image views, acting as a
 * three-argument function reference to the binding's inflate method. If either view is missing,
 * inflation ends with an exception that names the absent ID.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewbinding.ViewBindings
import databinding.ListItemPhotoSelectBinding
import io.belvinor.android.box.R
import kotlin.jvm.internal.FunctionReferenceImpl

object ListItemPhotoSelectBindingInflater : FunctionReferenceImpl(
  3,
  ListItemPhotoSelectBinding::class.java,
  "inflate",
  "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/ListItemPhotoSelectBinding;",
  0
), (LayoutInflater, ViewGroup?, Boolean) -> Any? {
  override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, boo: Boolean): ListItemPhotoSelectBinding {
    val root = inflater.inflate(R.layout.list_item_photo_select, parent, false)
    // Inflation never attaches, so attaching is done here instead, and a true flag requires a
    // non-null parent.
    if (boo) {
      parent!!.addView(root)
    }
    // Tracks which ID is being checked so that the error below names the first view not found.
    var missingId = R.id.imageEdit
    val imageEdit = ViewBindings.findChildViewById<ImageView>(root, R.id.imageEdit)
    if (imageEdit != null) {
      missingId = R.id.imageCheck
      val imageCheck = ViewBindings.findChildViewById<ImageView>(root, R.id.imageCheck)
      if (imageCheck != null) {
        val layout = root as FrameLayout
        return ListItemPhotoSelectBinding(layout, imageEdit, imageCheck, layout)
      }
    }
    val resourceName = root.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: $resourceName")
  }
}
