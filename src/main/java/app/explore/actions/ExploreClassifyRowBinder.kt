package app.explore.actions

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.viewbinding.ReadRecordListBinding
import io.belvinor.android.box.binding.SimpleBindingViewHolder
import io.belvinor.android.box.data.ExploreClassify

/**
 * The bind action of one explore classify row (ExploreClassifyDelegate.update): the classify's
 * title over a 6-span grid of its widgets (ExploreSpanSizeLookup: small 2, medium 4, large 6
 * spans), shown by an ExploreWidgetProvider. The first row's title stays hidden, the fragment's
 * indicator already names it (as the category rows of the other explore list do).
 */
class ExploreClassifyRowBinder(
    private val holder: SimpleBindingViewHolder<ReadRecordListBinding>,
    private val classify: ExploreClassify,
    private val kind: Int,
    private val adapter: ExploreClassifyDelegate,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val binding = value as ReadRecordListBinding
        binding.countView.visibility = if (holder.layoutPosition != 0) View.VISIBLE else View.GONE
        binding.countView.text = classify.title
        val grid = binding.recordList
        // The inner grid does not take scroll gestures from the outer list.
        grid.isNestedScrollingEnabled = false
        grid.layoutManager = GridLayoutManager(adapter.context, 6).apply {
            spanSizeLookup = ExploreSpanSizeLookup(classify)
        }
        grid.adapter = ExploreWidgetProvider().apply { submitItems(classify.items ?: emptyList()) }
        return Unit
    }
}
