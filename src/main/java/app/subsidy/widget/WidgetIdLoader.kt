/*
 * Loads the row for the view model's widgetId and copies its theme into progressState. If there is
 * no row, the state stays as it is.
 */
package app.subsidy.widget

// The widget database (the subsidy widget rows).
import app.db.migration.WidgetRepository
import app.widget.data.SubsidyWidgetDbData

suspend fun WidgetIdLoader(viewModel: SubsidyViewModel) {
    (WidgetRepository.getInstance().database.subsidyWidgetDao().query(viewModel.widgetId) as SubsidyWidgetDbData?)?.let { widget ->
        viewModel.progressState.value = widget.theme
    }
}
