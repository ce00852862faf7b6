/*
 * Inflates a layout resource into an ExploreBinding, as a three-argument function usable wherever
 * a (LayoutInflater, ViewGroup?, Boolean) inflater is expected. Seven child views are required and
 * are looked up in a fixed nested order, and six of them are kept in the binding. The first one
 * missing ends the chain and is named in a NullPointerException, so no partial binding is
 * returned.
 */
package app.home

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBindings
import app.viewbinding.ExploreBinding
import io.belvinor.android.box.main.domain.ExploreHeaderView
import io.belvinor.android.box.main.view.NewExploreLayout
import io.belvinor.android.box.view.CountDownPurchaseView
import io.belvinor.android.widget.markread.MarkReadRecyclerView
import kotlin.jvm.internal.FunctionReferenceImpl
import net.lucode.hackware.magicindicator.MagicIndicator

/**
 * The superclass arguments give the reference's arity, owner class, name and JVM signature.
 */
@Suppress("INCONSISTENT_TYPE_PARAMETER_VALUES")
internal object ExploreBindingInflater : FunctionReferenceImpl(
    3,
    ExploreBinding::class.java,
    "inflate",
    "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lio/belvinor/android/box/databinding/FragmentExploreNewBinding;",
    0
), Function3<LayoutInflater, ViewGroup?, Boolean, ExploreBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ExploreBinding {
        // Passing false for attachToRoot makes inflate return the layout's own root view, which
        // the binding needs, rather than the parent.
        val root = p1.inflate(2131558707, p2, false)
        // Attaching requires a parent, so a true flag with a null parent fails here with a
        // NullPointerException.
        if (p3) p2!!.addView(root)
        // id of the view looked up last, reported when it is missing
        var id = 2131362395
        val fragment_container = ViewBindings.findChildViewById<FragmentContainerView>(root, 2131362395)
        if (fragment_container != null) {
            id = 2131362425
            val header_view = ViewBindings.findChildViewById<ExploreHeaderView>(root, 2131362425)
            if (header_view != null) {
                id = 2131362472
                val magic_indicator = ViewBindings.findChildViewById<MagicIndicator>(root, 2131362472)
                if (magic_indicator != null) {
                    id = 2131362787
                    val vip_widget = ViewBindings.findChildViewById<CountDownPurchaseView>(root, 2131362787)
                    if (vip_widget != null) {
                        id = 2131362805
                        // required to be present, but not kept in the binding
                        val widget_usage_info = ViewBindings.findChildViewById<LinearLayout>(root, 2131362805)
                        if (widget_usage_info != null) {
                            id = 2131363390
                            val widget_rv_container = ViewBindings.findChildViewById<NewExploreLayout>(root, 2131363390)
                            if (widget_rv_container != null) {
                                id = 2131363522
                                val widget_rv = ViewBindings.findChildViewById<MarkReadRecyclerView>(root, 2131363522)
                                if (widget_rv != null) {
                                    // The layout's root must be a FrameLayout, or this cast throws
                                    // ClassCastException.
                                    return ExploreBinding(root as FrameLayout, fragment_container, header_view, magic_indicator, vip_widget, widget_rv_container, widget_rv)
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id tried, so the message names that view. For example, if the
        // header view is missing, it names the header.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
