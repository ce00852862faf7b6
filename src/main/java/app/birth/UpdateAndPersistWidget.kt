/*
 * Updates the widget, then persists the edited size under the view model's existing widget id.
 */
package app.birth

import app.birthday.WidgetViewModel
import app.widget3.WidgetViewModel as WidgetEditViewModel

/**
 * 更新小组件, 并持久化
 * @see widget.WidgetEditViewModel.persistSize
 * */
suspend fun updateAndPersistWidget(
    viewModel: WidgetViewModel, widgetViewModel: WidgetEditViewModel
) {
    viewModel.update()
    // 持久化大小
    widgetViewModel.persistSize(viewModel.widgetId)
}
