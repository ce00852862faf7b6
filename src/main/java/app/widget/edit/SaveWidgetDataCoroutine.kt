/*
 * Running it inserts the owner's preview items and the given widget data through the owner's view
 * model.
 */
package app.widget.edit

import io.belvinor.android.box.data.ExploreItemData

/**
 * 保存小组件数据
 */
class SaveWidgetDataCoroutine(
    private val owner: WidgetEditFragment,
    private val widgetData: ExploreItemData<*>
) {
    suspend operator fun invoke(): Any? = owner.viewModel.insertWidget(owner.previewItems, widgetData)
}
