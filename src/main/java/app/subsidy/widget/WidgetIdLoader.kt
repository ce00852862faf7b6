package app.subsidy.widget

// The widget database (the subsidy widget rows).
import app.db.migration.WidgetRepository as DialogHelper
import app.widget.data.SubsidyWidgetDbData

suspend fun WidgetIdLoader(viewModel: SubsidyViewModel) {
    // When no widget row matches widgetId, the query yields null and progressState keeps its
    // current value.
    (DialogHelper.getInstance().database.subsidyWidgetDao().query(viewModel.widgetId) as SubsidyWidgetDbData?)?.let { widget ->
        viewModel.progressState.value = widget.theme
    }
}
