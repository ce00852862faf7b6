/*
 * At a page index of 1 or more, clears the hide flag, waits 85 ms, then sets siState.
 */
package app.ui.material

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun updateShownState(pageIndex: Float, hideState: MutableState<Boolean>, siState: MutableState<Boolean>) {
    if (pageIndex >= 1.0f) {
        hideState.value = false
        delay(85L)
        siState.value = true
    }
}
