/*
 * Shows explore items in a list adapter whose view type comes from each item's getItemType(). A
 * factory per type builds the view holder, and convert hands the item to that holder's update.
 */
package app.explore.ui

import android.util.SparseArray
import android.view.ViewGroup
import app.island.WidgetActions
import app.ui.selector.AppItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.belvinor.android.box.binding.BindingViewHolder
import io.belvinor.android.box.data.ExploreItemData

class ExploreItemAdapter : AppItemAdapter(mutableListOf()) {

    // View holder factories keyed by item view type
    val viewHolderFactories = SparseArray<Function1<Any?, Any?>>().apply {
        put(
            0,
            WidgetActions(8)
        )
        put(
            1,
            WidgetActions(9)
        )
        put(
            2,
            WidgetActions(10)
        )
    }

    /**
     * A view type without a factory (anything but 0, 1 or 2) gives a null lookup and throws here,
     * so item types and factory keys must match.
     */
    override fun onCreateDefViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder = viewHolderFactories[viewType].invoke(parent) as BindingViewHolder<*, *>

    override fun convert(
        holder: BaseViewHolder,
        item: Any?
    ) {
        holder as BindingViewHolder<*, ExploreItemData<*>>
        holder.update(item as ExploreItemData<*>)
    }

    override fun getDefItemViewType(position: Int) = (data[position] as ExploreItemData<*>).getItemType()
}
