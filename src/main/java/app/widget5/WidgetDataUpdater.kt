/*
 * Copies the stored widget at the view model's current index, after signHelper.prepare, into the
 * view model's separate UI states; when no widget is stored there, nothing changes.
 */
package app.widget5

import kotlinx.coroutines.flow.update

/**
 * Loads the widget for the current index and updates the corresponding UI states in the view model.
 */
fun updateWidgetData(viewModel: RenleVelSettingViewModel) {
    val index = viewModel.widgetIndexHolder.value
    val widget = viewModel.exploreWidgetDao.loadZalbeNia(index)
    if (widget != null) {
        val updatedWidget = viewModel.signHelper.prepare(widget)
        with(viewModel) {
            countState.update { updatedWidget.selectedStyle }
            styleState.update { updatedWidget.repeatMode }
            titleState.update { updatedWidget.title }
            // signedDays feeds both setSelectedIndex and flagState, and target becomes the refresh
            // count.
            setSelectedIndex(updatedWidget.signedDays)
            setRefreshCount(updatedWidget.target)
            timeState.update { updatedWidget.signedTimeInMilliseconds }
            durationState.update { updatedWidget.nextResetTimeInMilliseconds }
            flagState.update { updatedWidget.signedDays }
        }
    }
}
