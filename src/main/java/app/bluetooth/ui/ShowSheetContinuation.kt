/*
 * Suspends while the given bottom sheet animates to shown.
 */
package app.bluetooth.ui

import androidx.compose.material.ModalBottomSheetState

suspend fun showSheet(sheetState: ModalBottomSheetState) {
    sheetState.show()
}
