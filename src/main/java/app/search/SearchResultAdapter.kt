/*
 * Lists SearchResult items in rows built by the shared item inflater. For each row, update returns
 * a UiLambda built from the item and 15 instead of setting the row's views directly.
 */
package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.action.Marker
import app.ui.binding.BaseBindingAdapter
import app.ui.callbacks.UiLambda
import app.viewbinding.ListItemSearchBinding
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import io.belvinor.android.box.data.SearchResult

class SearchResultAdapter : BaseBindingAdapter<SearchResult, ListItemSearchBinding>(), Marker {
    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, ListItemSearchBinding> {
        return SearchItemBindingInflater.inflater
    }

    override fun update(item: SearchResult, helper: SimpleBindingViewHolder<ListItemSearchBinding>): Function1<Any?, Any?> {
        return UiLambda(item, 15)
    }
}
