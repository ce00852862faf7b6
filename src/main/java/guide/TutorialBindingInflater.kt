/*
 * Inflates a screen layout and wraps it in a FragmentWidgetAddTutorialBinding after checking that
 * four child views exist. The lookups run in a fixed order. The first one that fails stops the
 * chain, and its view is named in the thrown exception.
 */
package guide

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import io.belvinor.android.box.R

import databinding.FragmentWidgetAddTutorialBinding

object TutorialBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, FragmentWidgetAddTutorialBinding> {
    public override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): FragmentWidgetAddTutorialBinding {
        // The layout is inflated unattached and attached by hand below, so the inflated root is
        // what the binding wraps in both cases.
        val root = inflater.inflate(R.layout.item_ch_cash_radio_group, parent, false)
        if (attachToParent) {
            // A null parent with attachToParent set to true throws NullPointerException here.
            parent!!.addView(root)
        }
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        val layout = root as LinearLayout
        // id of the view being looked up, reported when it is missing
        var id = R.id.appButton
        val frame = ViewBindings.findChildViewById<FrameLayout>(root, id)
        if (frame != null) {
            id = R.id.widgetLabel
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(root, id)
            if (recyclerView != null) {
                id = R.id.toolbar
                val toolbar = ViewBindings.findChildViewById<Toolbar>(root, id)
                if (toolbar != null) {
                    id = R.id.topPaddingSpinner
                    if (ViewBindings.findChildViewById<TextView>(root, id) != null) {
                        return FragmentWidgetAddTutorialBinding(layout, frame, recyclerView, toolbar)
                    }
                }
            }
        }
        // id moves forward only after each successful lookup, so it still holds the failing one.
        // For example, when the toolbar is missing, the message names R.id.toolbar.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
