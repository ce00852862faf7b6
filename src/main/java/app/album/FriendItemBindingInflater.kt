/*
 * Builds the friend-row view binding. It inflates the row layout, optionally attaches it to the
 * parent, and binds its image view and two text views into an ImageTwoTextBinding.
 */
package app.album

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.viewbinding.ImageTwoTextBinding

object FriendItemBindingInflater : (LayoutInflater, ViewGroup, Boolean) -> ImageTwoTextBinding {

    override fun invoke(inflater: LayoutInflater, root: ViewGroup, attachToRoot: Boolean): ImageTwoTextBinding {
        // The view is inflated unattached and then added by hand when attachToRoot is true, so it
        // is added to root at most once.
        val view = inflater.inflate(2131558938, root, false)
        if (attachToRoot) {
            root.addView(view)
        }
        // Each required child is looked up by ID, and a missing one throws NullPointerException
        // with the resource name in the message.
        val imageView=ViewBindings.findChildViewById<ImageView?>(view, 2131362509) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131362509)))
        val textView=ViewBindings.findChildViewById<TextView>(view, 2131364107) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131364107)))
        val textView2=ViewBindings.findChildViewById<TextView>(view, 2131364118) ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(2131364118)))
        // The inflated root must be a ConstraintLayout; any other type throws ClassCastException
        // here.
        return ImageTwoTextBinding((view as ConstraintLayout), imageView, textView, textView2)
    }
}
