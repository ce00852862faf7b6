/*
 * Backs a selectable list of widget rows: tapping a row passes that row's MyLocalWidget to
 * onItemClick, and selection changes tick or clear the row's checkbox. Row binding is handed to
 * HomeActionLambda, which receives this adapter and so can launch work in [scope].
 */
package app.widget.preview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.home.HomeActionLambda
import app.ui.action.Marker
import app.widget.data.MyLocalWidget
import io.belvinor.android.box.databinding.ListItemMyWidgetBinding
import app.widget.item.SelectableItemAdapter
import app.widget.item.SelectorInfo
import io.belvinor.android.box.R
import io.belvinor.android.box.binding.SimpleBindingViewHolder

class MediumWidgetSelectItem(
    val type: String,
    val onItemClick: (MyLocalWidget) -> Any?
) : SelectableItemAdapter<ListItemMyWidgetBinding>(), Marker {

    /**
     * Parent of [scope]; cancelling it stops every coroutine launched there by the rows.
     */
    val job: Job = Job()

    /** The scope the rows' widget drawing runs in (main thread, the adapter's job). */
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + job)

    override fun updateItem(item: SelectorInfo, position: Int) {
        // The row's info must be a MyLocalWidget, or the cast throws ClassCastException.
        onItemClick(item.info as MyLocalWidget)
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> ListItemMyWidgetBinding = MyWidgetItemInflater::inflate

    override fun onUnselected(
        item: SelectorInfo,
        holder: SimpleBindingViewHolder<*>
    ) {
        // The checkbox is found by id on any holder, so both selection callbacks work whatever
        // binding type the holder carries.
        holder.getView<CheckBox>(R.id.checkbox).isChecked = false
    }

    override fun onSelected(item: SelectorInfo, holder: SimpleBindingViewHolder<*>) {
        holder.getView<CheckBox>(R.id.checkbox).isChecked = true
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun update(
        item: SelectorInfo,
        helper: SimpleBindingViewHolder<ListItemMyWidgetBinding>
    ): (Any?) -> Any? {
        // The 10 passed here differs from the 6 used by the small adapter; the binding returned by
        // HomeActionLambda handles later payloads for this row.
        return HomeActionLambda(item, this, 10, helper)
    }
}
