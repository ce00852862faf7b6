/*
 * Turns a layout into a ToolbarListBinding and checks that four child views exist by ID before it
 * builds the binding. The single INFLATER instance is the function reference that callers pass
 * around. Each call inflates the layout detached, adds the root to the parent only when asked, and
 * then works through nested lookups. The first missing view stops the work with a
 * NullPointerException that names that view's resource.
 */
package app.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ToolbarListBinding
import io.belvinor.android.box.R
import kotlin.jvm.internal.FunctionReferenceImpl

class MySubscribeBindingInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags),
    Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {

    companion object {
        @JvmField
        val INFLATER = MySubscribeBindingInflater(3, ToolbarListBinding::class.java, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentMySubscribeWidgetBinding;", 0)
    }

    override fun invoke(inflater: LayoutInflater, group: ViewGroup?, attach: Boolean): ToolbarListBinding {
        // Inflating with attachToRoot false returns the layout root rather than the parent, and
        // the binding needs that root; attaching is done separately below.
        val inflated = inflater.inflate(2131558730, group, false)
        if (attach) {
            // When attach is true, group must be non-null or the !! throws.
            group!!.addView(inflated)
        }

        // nullViewId is set to each ID just before its lookup, so on failure it holds the first ID
        // that was not found.
        var nullViewId = 2131362991
        val frameLayout = ViewBindings.findChildViewById(inflated, 2131362991) as FrameLayout?
        if (frameLayout != null) {
            nullViewId = 2131363522
            val recyclerView = ViewBindings.findChildViewById(inflated, 2131363522) as RecyclerView?
            if (recyclerView != null) {
                nullViewId = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById(inflated, R.id.toolbar) as Toolbar?
                if (toolbar != null) {
                    nullViewId = 2131364240
                    // This text view is only checked for presence and is not handed to the
                    // binding.
                    if ((ViewBindings.findChildViewById(inflated, 2131364240) as TextView?) != null) {
                        // The root must be a ConstraintLayout or this cast throws.
                        return ToolbarListBinding(inflated as ConstraintLayout, frameLayout, recyclerView, toolbar)
                    }
                }
            }
        }

        throw NullPointerException("Missing required view with ID: ${inflated.resources.getResourceName(nullViewId)}")
    }
}
