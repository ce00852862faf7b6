/*
 * Drives the bottom sheet from a state value. Any non-null value shows the sheet and null hides
 * it. This is re-evaluated each time the snapshot value changes, until the coroutine is cancelled.
 */
package app.shortcut.ui

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow

suspend fun ObserveSheetStateContinuation(state: State<Any?>, sheetState: ModalBottomSheetState) {
            snapshotFlow { state.value }.collect { target ->
                if (target != null) {
                    sheetState.show()
                } else {
                    sheetState.hide()
                }
            }
        }
