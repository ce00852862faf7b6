/*
 * Resets the app selector each time the bottom sheet settles to Hidden. The effect restarts
 * whenever sheetState.currentValue changes, and only the Hidden case acts.
 */
package app.chart.dispatch

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Sheet dismiss effect.
 *
 * Resets selection, ordering, query and scroll position once the sheet is hidden.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SheetDismissEffect(
    sheetState: ModalBottomSheetState,
    viewModel: AppSelectorState,
    keyboardController: SoftwareKeyboardController?
) {
    LaunchedEffect(key1 = sheetState.currentValue, block = {
        when (sheetState.currentValue) {
            ModalBottomSheetValue.Hidden -> {
                // Sets each app's flag to true exactly when its package is in selectedApps.
                // Selections that were not kept in selectedApps are dropped.
                viewModel.apps.forEach { app1 ->
                    app1.isSelected = viewModel.selectedApps
                        .map { app2 -> app2.appPackage }
                        .contains(app1.appPackage)
                }
                // Descending order on a Boolean puts selected apps first. The sort is stable, so
                // each group keeps its earlier order.
                viewModel.apps.sortByDescending { app -> app.isSelected }
                viewModel.query.value = ""
                // The cleared query is passed on so that the filtered list is rebuilt for an empty
                // filter.
                viewModel.updateQuery(viewModel.query.value)
                viewModel.listState.scrollToItem(0)
                keyboardController?.hide()
            }
            else -> {
                // Other sheet states need no reset
            }
        }
    })
}
