/*
 * Builds the binding for a widget list item by inflating its layout and resolving each required
 * child view by id in a fixed order. Inflation itself never attaches. The root is added to parent
 * afterward, and only when asked. Before each lookup, its id is recorded, so when a child is
 * missing the thrown error names that id's resource. INFLATE exposes inflate as a function value.
 */
package app.widget.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import io.belvinor.android.box.R
import com.iwdael.loading.LoadingView
import io.belvinor.android.box.databinding.ListItemMyWidgetBinding
import io.belvinor.android.box.view.InterceptFrameLayout

object MyWidgetItemInflater {
    fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ListItemMyWidgetBinding {
        // Passing false returns the inflated layout root rather than parent, which the lookups and
        // the cast below rely on.
        val root = inflater.inflate(R.layout.layout_list_item_my_widget, parent, false)
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this throws.
            parent!!.addView(root)
        }

        // Holds the id of the child being looked up, reported if it is missing
        var index = R.id.checkbox
        // The lookups nest so the first missing child stops the chain with index still holding
        // that child's id.
        val checkbox = ViewBindings.findChildViewById<CheckBox>(root, R.id.checkbox)
        if (checkbox != null) {
            index = 2131362580
            val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131362580)
            if (imageView != null) {
                index = R.id.small_image_view
                val smallImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.small_image_view)
                if (smallImageView != null) {
                    index = R.id.string4
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, R.id.string4)
                    if (frameLayout != null) {
                        index = R.id.widget_layout
                        val widgetLayout = ViewBindings.findChildViewById<InterceptFrameLayout>(root, R.id.widget_layout)
                        if (widgetLayout != null) {
                            index = R.id.string3
                            val loadingView = ViewBindings.findChildViewById<LoadingView>(root, R.id.string3)
                            if (loadingView != null) {
                                index = R.id.string2
                                val textView = ViewBindings.findChildViewById<TextView>(root, R.id.string2)
                                if (textView != null) {
                                    index = 2131364235
                                    val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131364235)
                                    if (textView2 != null) {
                                        // This is reached only when all eight children exist, and
                                        // the root must be a ConstraintLayout or the cast throws.
                                        return ListItemMyWidgetBinding(root as ConstraintLayout,
                                            checkbox,
                                            imageView,
                                            smallImageView,
                                            frameLayout,
                                            widgetLayout,
                                            loadingView,
                                            textView,
                                            textView2
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // index holds the id of the first child not found, and getResourceName turns it into a
        // readable name for the message.
        val resourceName = root.resources.getResourceName(index)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * The getter returns a reference to inflate, so callers can pass the inflater as a plain
     * three-argument function.
     */
    val INFLATE: (LayoutInflater, ViewGroup?, Boolean) -> ListItemMyWidgetBinding
        get() = ::inflate
}
