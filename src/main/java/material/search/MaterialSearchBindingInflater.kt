/*
 * Inflates the material search fragment layout and builds its view binding, shaped as a Function3
 * so it can be passed as an inflate reference. It looks up five required child views in turn and
 * returns the binding only when all are present. The first missing view raises a
 * NullPointerException naming its resource. A shared INSTANCE in the companion lets callers reuse
 * one object.
 */
package material.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.compose.ui.platform.ComposeView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import io.belvinor.android.box.R
import net.lucode.hackware.magicindicator.MagicIndicator
import app.viewbinding.FragmentMaterialSearchBinding

class MaterialSearchBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentMaterialSearchBinding> {
    override fun invoke(layoutInflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentMaterialSearchBinding {
        // Inflated with attachToRoot false so the inflated root itself is returned; attaching is
        // done by hand just below.
        val rootView = layoutInflater.inflate(R.layout.fragment_material_search, parent, false)
        if (attach) {
            // parent must be non-null whenever attach is true, otherwise the non-null assertion
            // throws.
            parent!!.addView(rootView)
        }
        val id = ViewBindings.findChildViewById<View>(rootView, R.id.holder_edit_text)
        if (id != null) {
            val id1 = ViewBindings.findChildViewById<View>(rootView, R.id.holder_result)
            if (id1 != null) {
                val id2 = ViewBindings.findChildViewById<MagicIndicator>(rootView, R.id.indicator)
                if (id2 != null) {
                    val id3 = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.material_search_badge_input)
                    if (id3 != null) {
                        val id4 = ViewBindings.findChildViewById<ViewPager2>(rootView, R.id.pager)
                        if (id4 != null) {
                            // Arguments follow the binding constructor's order, not the lookup
                            // order. The root goes fourth and is cast to ConstraintLayout, which
                            // throws if the layout's root is another view type.
                            return FragmentMaterialSearchBinding(
                                    id,
                                    id1,
                                    id3,
                                    rootView as ConstraintLayout,
                                    id4,
                                    id2
                            )
                        } else {
                            // getResourceName gives the full resource name of the missing ID for
                            // the message, and each branch below does the same for its own view.
                            val id5 = rootView.resources.getResourceName(R.id.pager)
                            throw NullPointerException("Missing required view with ID: $id5")
                        }
                    } else {
                        val id6 = rootView.resources.getResourceName(R.id.material_search_badge_input)
                        throw NullPointerException("Missing required view with ID: $id6")
                    }
                } else {
                    val id7 = rootView.resources.getResourceName(R.id.indicator)
                    throw NullPointerException("Missing required view with ID: $id7")
                }
            } else {
                val id8 = rootView.resources.getResourceName(R.id.holder_result)
                throw NullPointerException("Missing required view with ID: $id8")
            }
        } else {
            val id9 = rootView.resources.getResourceName(R.id.holder_edit_text)
            throw NullPointerException("Missing required view with ID: $id9")
        }
    }

    companion object {
        val INSTANCE = MaterialSearchBindingInflater()
    }
}
