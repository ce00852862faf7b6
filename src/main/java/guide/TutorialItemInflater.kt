/*
 * Inflates a list row and wraps it in a ListItemWidgetAddTutorialBinding once its image view and
 * title text are found. GuideAdapter uses it to build each row.
 */
package guide

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings

import io.belvinor.android.box.R

import databinding.ListItemWidgetAddTutorialBinding

object TutorialItemInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ListItemWidgetAddTutorialBinding> {
    public override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ListItemWidgetAddTutorialBinding {
        // The row is inflated unattached so that the root view itself is returned, and the flag
        // below decides whether it is attached.
        val root = inflater.inflate(R.layout.item_contact_biz_directory, parent, false)
        if (attachToParent) {
            parent!!.addView(root)
        }
        // id of the view being looked up, reported when it is missing
        var id = R.id.gallery
        val imageView = ViewBindings.findChildViewById<ImageView>(root, id)
        if (imageView != null) {
            id = R.id.titleText
            val titleText = ViewBindings.findChildViewById<TextView>(root, id)
            if (titleText != null) {
                // The row root must be a LinearLayout, or this cast throws ClassCastException.
                return ListItemWidgetAddTutorialBinding(root as LinearLayout, imageView, titleText)
            }
        }
        // A missing title leaves id at R.id.titleText, and that name goes into the message.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
