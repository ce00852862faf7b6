/*
 * Hides the modal bottom sheet, suspending while the hide call runs.
 */
package app.shortcut.ui

import androidx.compose.material.ModalBottomSheetState

suspend fun HideBottomSheetContinuation(sheetState: ModalBottomSheetState) {
        sheetState.hide()
    }
