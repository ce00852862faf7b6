/*
 * Inflates the widget-style list item layout and binds it. It serves as the three-argument
 * inflater function that the adapter supplies to its base class, and it also carries
 * function-reference metadata naming ListItemWidgetStyleBinding.inflate.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import io.belvinor.android.box.R
import io.belvinor.android.box.databinding.ListItemWidgetStyleBinding
import kotlin.jvm.internal.FunctionReferenceImpl

@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
object WidgetStyleBindingInflater : FunctionReferenceImpl(
    3,
    ListItemWidgetStyleBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/ListItemWidgetStyleBinding;",
    0
), (LayoutInflater, ViewGroup?, Boolean) -> ListItemWidgetStyleBinding {
    override fun invoke(
        p0: LayoutInflater,
        p1: ViewGroup?,
        p2: Boolean,
    ): ListItemWidgetStyleBinding {
        // The layout is inflated with attachToRoot set to false and added by hand, so the parent's
        // layout params still apply. When p2 is true, p1 must not be null.
        val root = p0.inflate(R.layout.list_item_widget_style, p1, false)
        if (p2) {
            p1!!.addView(root)
        }
        // Throws NullPointerException naming the first required child view that is missing
        return ListItemWidgetStyleBinding.bind(root)
    }
}
