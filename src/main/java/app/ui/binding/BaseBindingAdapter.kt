/*
 * Base list adapter whose rows are view-binding holders. Subclasses supply the inflater and an
 * update function. convert casts each item and holder and passes them to bind, which applies that
 * function to the row's binding. A data observer handle is kept only while the adapter is attached
 * to a RecyclerView.
 */
package app.ui.binding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.coroutine.AppPrefs
import app.dispatch.ActionTask
import app.ui.selector.AppItemAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import markread.ActionDataObserver

abstract class BaseBindingAdapter<T, VB : ViewBinding> : AppItemAdapter(arrayListOf<Any?>()) {

    /**
     * Returns a function that bind applies to holder.binding. Its return value is ignored.
     */
    abstract fun update(item: T, holder: SimpleBindingViewHolder<VB>): (VB) -> Any?

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> VB

    /** Replaces the shown rows with [items]. */
    fun submitItems(items: List<Any?>) = setList(items)

    /**
     * The cast to T is unchecked, so a wrong item type only fails where update uses it. The holder
     * cast holds because onCreateDefViewHolder always builds SimpleBindingViewHolder.
     */
    @Suppress("UNCHECKED_CAST")
    override fun convert(holder: BaseViewHolder, item: Any?) =
        bind(item as T, holder as SimpleBindingViewHolder<VB>)

    /**
     * attachToParent is false because the RecyclerView adds the row view itself.
     */
    final override fun onCreateDefViewHolder(parent: ViewGroup): BaseViewHolder = getBindingInflater()
        .invoke(LayoutInflater.from(context), parent, false).let(::SimpleBindingViewHolder)

    open fun bind(item: T, holder: SimpleBindingViewHolder<VB>) {
        update(item, holder)(holder.binding)
    }

    // Handle of the data observer registered while attached to a RecyclerView.
    var dataObserverHandle: AppPrefs? = null
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Any earlier handle is invoked and cleared first, so at most one handle is stored after
        // re-attaching.
        dataObserverHandle?.invoke()
        dataObserverHandle = null
        // The observer is registered on this adapter and then wrapped in the handle kept in
        // dataObserverHandle.
        ActionDataObserver(ActionTask(recyclerView, 22))
            .also(::registerAdapterDataObserver)
            .let { AppPrefs(7, this, it) }
            .also { dataObserverHandle = it }
    }

    final override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // The detach path also invokes and clears the handle, leaving none until the next attach.
        dataObserverHandle?.invoke()
        dataObserverHandle = null
    }
}
