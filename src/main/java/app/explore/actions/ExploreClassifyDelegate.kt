/*
 * Binds ExploreClassify items into ReadRecordListBinding rows: the inflater builds each row,
 * update hands the item to a HomeActionLambda with mode 1, and every bind attaches a
 * ReadVisibilityListener to the row's ReadItem and inner list.
 */
package app.explore.actions

import android.view.LayoutInflater
import android.view.ViewGroup
import app.home.HomeActionLambda as ExploreItemAction
import app.ui.binding.BaseBindingAdapter
import app.viewbinding.ReadRecordListBinding
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import io.belvinor.android.box.data.ExploreClassify
import io.belvinor.android.box.main.domain.BoxReadRecyclerView
import markread.ReadItem
import helpers.ResourceHelper

class ExploreClassifyDelegate : BaseBindingAdapter<ExploreClassify, ReadRecordListBinding>() {
    private var currIdx = 0
    private val executors = LinkedHashMap<Any, Any>()

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, ReadRecordListBinding> {
        return ExploreClassifyInflater
    }

    /**
     * Passing this adapter lets the lambda read heightCache and containerHeight while it lays out
     * the row.
     */
    public override fun update(item: ExploreClassify, helper: SimpleBindingViewHolder<ReadRecordListBinding>): Function1<Any?, Any?> {
        return ExploreItemAction(helper, item, 1, this)
    }

    public override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // Throws ClassCastException for any holder not created as a SimpleBindingViewHolder.
        viewHolder as SimpleBindingViewHolder<*>
        super.onBindViewHolder(viewHolder, position)
        val item: ReadItem = ResourceHelper.readItem(viewHolder.itemView)
        val recyclerView = viewHolder.itemView.findViewById<BoxReadRecyclerView>(2131363522)
        // Plain assignment replaces the callback from an earlier bind of this recycled view, so
        // each row keeps one listener.
        item.visibilityCallback = ReadVisibilityListener(item, recyclerView)
    }

    /** First measured height of the last classify row by adapter position (HomeActionLambda 1). */
    val heightCache = HashMap<Int, Int>()

    /** Height of the list the rows scroll in; the last row is padded up to it (HomeActionLambda 1). */
    val containerHeight: Int
        get() = recyclerViewOrNull?.height ?: 0

}
