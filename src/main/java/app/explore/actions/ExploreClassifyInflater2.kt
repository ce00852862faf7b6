/*
 * Inflates the explore classify list item and builds its view binding. It fails with a
 * NullPointerException that names the first required child view it cannot find.
 */
package app.explore.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.lihang.ShadowLayout

import databinding.ListItemExploreClassifyItemBinding

import kotlin.jvm.internal.FunctionReferenceImpl

object ExploreClassifyInflater2 : FunctionReferenceImpl(
    3,
    ListItemExploreClassifyItemBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/ListItemExploreClassifyItemBinding;",
    0
), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The arguments arrive untyped: a LayoutInflater, a nullable parent and the attach flag.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val inflater = p0 as LayoutInflater
        val parent = p1 as ViewGroup?
        val attachToParent = p2 as Boolean
        // Inflation never attaches, so the parent only supplies layout parameters; attaching is
        // done by hand below.
        val root = inflater.inflate(2131558927, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent!!.addView(root)
        }
        // Binds the required child views; the id of the first missing one is reported.
        var missingId = 2131362632
        val firstImage = ViewBindings.findChildViewById<ImageView>(root, 2131362632)
        if (firstImage != null) {
            missingId = 2131362695
            val secondImage = ViewBindings.findChildViewById<ImageView>(root, 2131362695)
            if (secondImage != null) {
                missingId = 2131362805
                // This child must exist, but it is not passed to the binding.
                if (ViewBindings.findChildViewById<ShadowLayout>(root, 2131362805) != null) {
                    missingId = 2131364235
                    val title = ViewBindings.findChildViewById<TextView>(root, 2131364235)
                    if (title != null) {
                        // The root is cast to ConstraintLayout, and any other root type throws
                        // ClassCastException.
                        return ListItemExploreClassifyItemBinding(root as ConstraintLayout, firstImage, secondImage, title)
                    }
                }
            }
        }
        // missingId is set just before each lookup, so it names the view whose lookup failed.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
