/*
 * Base adapter for SelectorInfo rows whose look follows their selection. Both bind paths (convert
 * and bind) run the shared binding, then call the subclass's onSelected or onUnselected according
 * to the item's isSelected flag. Clicks go through an ItemClickDispatcher that init creates.
 */
package app.widget.item

import androidx.viewbinding.ViewBinding
import app.actions.ItemClickDispatcher
import app.ui.binding.BaseBindingAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.belvinor.android.box.binding.SimpleBindingViewHolder

abstract class SelectableItemAdapter<VB : ViewBinding> : BaseBindingAdapter<SelectorInfo, VB>() {

    init {
        onItemClick = ItemClickDispatcher(this, 10)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun convert(holder: BaseViewHolder, item: Any?) {
        // These casts throw ClassCastException if the holder or the item is of another type.
        holder as SimpleBindingViewHolder<VB>
        item as SelectorInfo
        super.bind(item, holder)
        if (item.isSelected) onSelected(item, holder) else onUnselected(item, holder)
    }

    /** Unselects every item, as when another adapter takes over the list. */
    fun clearSelection() {
        // Changes the flags in place, then redraws every row, so each bound row goes through
        // onUnselected.
        items.forEach { (it as SelectorInfo).isSelected = false }
        notifyDataSetChanged()
    }

    abstract fun updateItem(item: SelectorInfo, idx: Int)

    abstract fun onSelected(item: SelectorInfo, holder: SimpleBindingViewHolder<*>)

    abstract fun onUnselected(item: SelectorInfo, holder: SimpleBindingViewHolder<*>)

    final override fun bind(item: SelectorInfo, holder: SimpleBindingViewHolder<VB>) {
        super.bind(item, holder)
        if (item.isSelected) onSelected(item, holder) else onUnselected(item, holder)
    }

}
