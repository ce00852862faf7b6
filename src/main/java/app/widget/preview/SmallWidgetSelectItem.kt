/*
 * Drives a selectable list of medium-layout widget rows, mirroring the other selector but binding
 * through MyWidgetMediumBindingInflater.INSTANCE and passing 6 to HomeActionLambda. Clicks forward
 * the row's MyLocalWidget to onItemClick, and selection changes set the row checkbox. The mode,
 * scope and onSelected properties expose the constructor values to the row binding code.
 * WidgetDetailOpener also receives this adapter and draws with its context.
 */
package app.widget.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.home.HomeActionLambda
import app.ui.action.Marker
import app.widget.data.MyLocalWidget
import app.viewbinding.ListItemMyWidgetMediumBinding
import app.widget.item.SelectableItemAdapter
import app.widget.item.SelectorInfo
import io.belvinor.android.box.R
import io.belvinor.android.box.binding.SimpleBindingViewHolder

class SmallWidgetSelectItem(
    val type: String,
    val onItemClick: (MyLocalWidget) -> Any?
) : SelectableItemAdapter<ListItemMyWidgetMediumBinding>(),
    Marker {
    /**
     * Cancelling this job ends every preview load started in [scope].
     */
    val job: Job = Job()

    /** The list's mode as the rows read it (HomeActionLambda 6): "type_query" shows install and delete. */
    val mode: String get() = type

    /** Scope of the rows' preview loads, on the main thread, ended with [job]. */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    /** Called with the widget whose checkbox was ticked (HomeActionLambda 7). */
    val onSelected: (MyLocalWidget) -> Any? get() = onItemClick

    override fun updateItem(item: SelectorInfo, position: Int) {
        // Throws ClassCastException if the row's info is not a MyLocalWidget.
        onItemClick(item.info as MyLocalWidget)
    }

    /**
     * Binding creation throws NullPointerException if the inflated layout lacks any required child
     * view.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ListItemMyWidgetMediumBinding = MyWidgetMediumBindingInflater.INSTANCE

    override fun onUnselected(
        item: SelectorInfo,
        holder: SimpleBindingViewHolder<*>
    ) {
        holder.getView<CheckBox>(R.id.checkbox).isChecked = false
    }

    override fun onSelected(item: SelectorInfo, holder: SimpleBindingViewHolder<*>) {
        holder.getView<CheckBox>(R.id.checkbox).isChecked = true
    }

    override fun update(
        item: SelectorInfo,
        helper: SimpleBindingViewHolder<ListItemMyWidgetMediumBinding>
    ): (Any?) -> Any? {
        // The returned function handles later payload updates for this row.
        return HomeActionLambda(item, this, 6, helper)
    }
}
