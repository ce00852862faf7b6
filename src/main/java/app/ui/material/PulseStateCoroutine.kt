/*
 * Once the page fraction reaches 1, clears the hide flag, then sets the fade flag 85 ms later.
 */
package app.ui.material

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun pulseShownState(pageFraction: Float, hideState: MutableState<Boolean>, fadeState: MutableState<Boolean>) {
    if (pageFraction >= 1.0f) {
        hideState.value = false
        delay(85L)
        fadeState.value = true
    }
}
