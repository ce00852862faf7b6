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
        // Inflates without attaching so the children can be checked first; attaching happens
        // separately when requested.
        val root = inflater.inflate(2131558932, parent, false)
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws.
            parent!!.addView(root)
        }

        // Holds the id of the child being looked up, reported if it is missing
        var index = R.id.checkbox
        val checkbox = ViewBindings.findChildViewById<CheckBox>(root, R.id.checkbox)
        if (checkbox != null) {
            index = 2131362580
            val imageView = ViewBindings.findChildViewById<ImageView>(root, 2131362580)
            if (imageView != null) {
                index = 2131362694
                val smallImageView = ViewBindings.findChildViewById<ImageView>(root, 2131362694)
                if (smallImageView != null) {
                    index = 2131362880
                    val frameLayout = ViewBindings.findChildViewById<FrameLayout>(root, 2131362880)
                    if (frameLayout != null) {
                        index = 2131363026
                        val widgetLayout = ViewBindings.findChildViewById<InterceptFrameLayout>(root, 2131363026)
                        if (widgetLayout != null) {
                            index = 2131363104
                            val loadingView = ViewBindings.findChildViewById<LoadingView>(root, 2131363104)
                            if (loadingView != null) {
                                index = 2131364036
                                val textView = ViewBindings.findChildViewById<TextView>(root, 2131364036)
                                if (textView != null) {
                                    index = 2131364235
                                    val textView2 = ViewBindings.findChildViewById<TextView>(root, 2131364235)
                                    if (textView2 != null) {
                                        // Reached only when all eight children exist; the root
                                        // must be a ConstraintLayout or the cast throws.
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

        // index holds the id of the first child that was not found, resolved to its resource name
        // for the message.
        val resourceName = root.resources.getResourceName(index)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    /**
     * Exposes inflate as a function value with the same three parameters, for callers that take an
     * inflater function.
     */
    val INFLATE: (LayoutInflater, ViewGroup?, Boolean) -> ListItemMyWidgetBinding
        get() = ::inflate
}
