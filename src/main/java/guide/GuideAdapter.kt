/*
 * Binds each tutorial item to a list row made by TutorialItemInflater. For each item, update
 * returns a callback, and the caller applies it to that row's binding.
 */
package guide

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.action.Marker
import app.ui.binding.BaseBindingAdapter
import databinding.ListItemWidgetAddTutorialBinding
import app.cache2.DispatchLambda
import app.links.TutorialItem

import io.belvinor.android.box.binding.SimpleBindingViewHolder

class GuideAdapter : BaseBindingAdapter<TutorialItem, ListItemWidgetAddTutorialBinding>(), Marker {

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, ListItemWidgetAddTutorialBinding> = TutorialItemInflater

    override fun update(
        item: TutorialItem,
        helper: SimpleBindingViewHolder<ListItemWidgetAddTutorialBinding>
    ): (ListItemWidgetAddTutorialBinding) -> Unit {
        // The callback captures the item and this adapter.
        return DispatchLambda(14, item, this)
    }
}
