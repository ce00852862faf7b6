/*
 * Keeps the view model's shortcut-picker closed flag equal to the inverse of sheet visibility, so
 * the flag is true whenever the sheet is hidden.
 */
package app.shortcut.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.snapshotFlow

suspend fun ObserveSheetVisibilityContinuation(sheetState: ModalBottomSheetState, viewModel: WidgetSettingViewModel) {
            snapshotFlow { sheetState.isVisible }.collect { visible ->
                viewModel.setCloseShortcutPicker(!visible)
            }
        }
