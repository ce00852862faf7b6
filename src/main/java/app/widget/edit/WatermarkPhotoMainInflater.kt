/*
 * Builds the view binding for the watermark photo main layout and exposes it as a three-argument
 * function object through INSTANCE. A caller passes an inflater, an optional parent and an attach
 * flag. invoke inflates the layout, checks that four required child views exist, and wraps the
 * root and three of those views in a TabPagerBinding2.
 */
package app.widget.edit

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.viewbinding.TabPagerBinding2
import io.belvinor.android.box.R
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.FunctionReferenceImpl

// Function reference to the binding's inflate(LayoutInflater, ViewGroup, Boolean).
class WatermarkPhotoMainInflater(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(layoutInflater: Any?, container: Any?, attached: Any?): Any? {
        val inflater = layoutInflater as LayoutInflater
        val group = container as ViewGroup?
        val attachToParent = attached as Boolean
        // Inflation never attaches to the parent directly. When the flag is true, the view is
        // added afterwards, so a null parent with the flag set to true fails at the non-null
        // assertion below.
        val v = inflater.inflate(R.layout.layout_fragment_watermark_photo_main, group, false)
        if (attachToParent) {
            group!!.addView(v)
        }
        // Each required view is looked up by ID, and a missing one throws with its resource name.
        // A layout change that drops one of these views therefore fails here at inflation rather
        // than later in use.
        val id = ViewBindings.findChildViewById<ImageView>(v, R.id.back)
        if (id == null) {
            val resourceName: String = v.getResources().getResourceName(R.id.back)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        val pager = ViewBindings.findChildViewById<ViewPager2>(v, R.id.filterView)
        if (pager == null) {
            throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.filterView)))
        }
        val layout = ViewBindings.findChildViewById<TabLayout>(v, R.id.tab_filters)
        if (layout == null) {
            throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.tab_filters)))
        }
        // The toolbar is only checked for presence and is not passed into the binding.
        if (ViewBindings.findChildViewById<Toolbar>(v, R.id.toolbar) == null) {
            throw NullPointerException("Missing required view with ID: ".plus(v.getResources().getResourceName(R.id.toolbar)))
        }
        // The root view must be a ConstraintLayout, or this cast throws.
        return TabPagerBinding2(v as ConstraintLayout, id, pager, layout)
    }

    companion object {
        @JvmField
        val INSTANCE = WatermarkPhotoMainInflater(3, TabPagerBinding2::class.java, "inflate",
            "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentWatermarkPhotoMainBinding;",
            0)
    }
}
