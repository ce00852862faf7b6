package app.subsidy.widget

import app.ui.helpers2.DialogHelper

suspend fun WidgetIdLoader(viewModel: SubsidyViewModel) {
    // When no widget row matches widgetId, the query yields null and progressState keeps its
    // current value.
    DialogHelper.getInstance().database.subsidyWidgetDao().query(viewModel.widgetId)?.let { widget ->
        viewModel.progressState.value = widget.color
    }
}
