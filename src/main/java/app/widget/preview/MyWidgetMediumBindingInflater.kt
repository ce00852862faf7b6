/*
 * Inflates the medium widget row and binds its views, behaving as the function reference
 * ListItemMyWidgetMediumBinding::inflate. It inflates the layout without attaching it and attaches
 * it only if asked. It then finds eight required children in a fixed order. It returns the binding
 * only when all are present, and otherwise throws an error naming the first missing id. The single
 * INSTANCE holds no state and is what SmallWidgetSelectItem hands to its base adapter.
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
import app.viewbinding.ListItemMyWidgetMediumBinding
import io.belvinor.android.box.R
import com.iwdael.loading.LoadingView
import io.belvinor.android.box.view.InterceptFrameLayout
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
class MyWidgetMediumBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(
    arity,
    owner,
    name,
    signature,
    flags
), (LayoutInflater, ViewGroup?, Boolean) -> ListItemMyWidgetMediumBinding {
    /**
     * p0 is the inflater, p1 the optional parent, and p2 whether to attach the result to that
     * parent.
     */
    override fun invoke(
        p0: LayoutInflater, p1: ViewGroup?,
        p2: Boolean
    ): ListItemMyWidgetMediumBinding {
        // Passing false keeps the parent only as the source of layout params, so attaching stays
        // under the p2 check below.
        val root = p0.inflate(
            R.layout.list_item_my_widget_medium, p1,
            false
        )
        if (p2) {
            // Asking to attach with a null parent fails here with a NullPointerException.
            p1!!.addView(root)
        }
        // id of the view currently being looked up, reported if it is missing
        var id = R.id.checkbox
        // Each lookup runs only if the previous view was found, and id is set before each one. A
        // failure at any step therefore leaves id naming exactly the view that is missing.
        val checkbox = ViewBindings.findChildViewById<CheckBox>(root, id)
        if (checkbox != null) {
            id = 2131362580
            val iv = ViewBindings.findChildViewById<ImageView>(root, id)
            if (iv != null) {
                id = R.id.card
                val status = ViewBindings.findChildViewById<ImageView>(root, id)
                if (status != null) {
                    id = R.id.string4
                    val il = ViewBindings.findChildViewById<FrameLayout>(root, id)
                    if (il != null) {
                        id = R.id.widget_layout
                        val rv = ViewBindings.findChildViewById<InterceptFrameLayout>(root, id)
                        if (rv != null) {
                            id = R.id.string3
                            val lt = ViewBindings.findChildViewById<LoadingView>(root, id)
                            if (lt != null) {
                                id = R.id.string2
                                val vt = ViewBindings.findChildViewById<TextView>(root, id)
                                if (vt != null) {
                                    id = R.id.string
                                    val title = ViewBindings.findChildViewById<TextView>(root, id)
                                    if (title != null) {
                                        // The layout's root must be a ConstraintLayout, or this
                                        // cast throws ClassCastException.
                                        return ListItemMyWidgetMediumBinding(
                                            root as ConstraintLayout,
                                            checkbox,
                                            iv,
                                            status,
                                            il,
                                            rv,
                                            lt,
                                            vt,
                                            title
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; the message uses the resource name rather
        // than the raw id.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        @JvmField
        val INSTANCE = MyWidgetMediumBindingInflater(
            3,
            ListItemMyWidgetMediumBinding::class.java,
            "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/ListItemMyWidgetMediumBinding;",
            0
        )
    }
}
