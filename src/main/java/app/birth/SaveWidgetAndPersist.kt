/*
 * Saves first to get the widget id, then persists the edited size under that id and returns it.
 */
package app.birth

import app.birthday.WidgetViewModel
import app.widget3.WidgetViewModel as WidgetEditViewModel

/**
 * 保存存储的小组件Id, 并写入widget持久层
 * @see birthday.WidgetViewModel
 * */
suspend fun saveWidgetAndPersist(
    viewModel: WidgetViewModel,
    widgetViewModel: WidgetEditViewModel
): Int {
    val widgetId = viewModel.saveWidget()
    widgetViewModel.persistSize(widgetId)
    return widgetId
}
