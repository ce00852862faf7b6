/*
 * Hides the modal bottom sheet first, suspending until it is hidden, and only then passes the
 * chosen application data to the selection callback.
 */
package obrenia

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideSheetThenSelect(
    sheetState: ModalBottomSheetState,
    onAppSelected: (ApplicationData) -> Unit,
    appData: ApplicationData
) {
    sheetState.hide()
    onAppSelected(appData)
}
