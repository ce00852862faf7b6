/*
 * Inflates a layout resource into a ToolbarTabPagerBinding and requires four child views, looked
 * up in a fixed nested order. The first one missing is named in a NullPointerException, and the
 * view joins the parent only when the third argument is true.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import app.viewbinding.ToolbarTabPagerBinding
import io.belvinor.android.box.R
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * It is declared as returning Any? although invoke returns ToolbarTabPagerBinding, so callers cast
 * it to the function type they need.
 */
internal object MineBindingInflater : FunctionReferenceImpl(
    3,
    ToolbarTabPagerBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentMineBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, Any?> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ToolbarTabPagerBinding {
        val root = p1.inflate(2131558729, p2, false)
        // A true flag with a null parent fails here.
        if (p3) p2!!.addView(root)
        // id of the view looked up last, reported when it is missing
        var id = 2131362991
        val fl = ViewBindings.findChildViewById<FrameLayout>(root, 2131362991)
        if (fl != null) {
            id = 2131363738
            val tab_layout = ViewBindings.findChildViewById<TabLayout>(root, 2131363738)
            if (tab_layout != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(root, R.id.toolbar)
                if (toolbar != null) {
                    id = 2131364375
                    val view_pager = ViewBindings.findChildViewById<ViewPager2>(root, 2131364375)
                    if (view_pager != null) {
                        // The layout's root must be a ConstraintLayout, or this cast throws
                        // ClassCastException.
                        return ToolbarTabPagerBinding(root as ConstraintLayout, fl, tab_layout, toolbar, view_pager)
                    }
                }
            }
        }
        // If the resources do not know id, getResourceName throws Resources.NotFoundException
        // instead.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
