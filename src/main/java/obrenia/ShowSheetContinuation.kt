/*
 * Suspends until the given modal bottom sheet has animated to its shown state.
 */
package obrenia

import androidx.compose.material.ModalBottomSheetState

internal suspend fun ShowSheetContinuation(sheetState: ModalBottomSheetState) { sheetState.show() }
