/*
 * Suspends for 300 ms, then sets the given flag to true.
 */
package app.clear

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun DelayedFlagSetter(resultState: MutableState<Boolean>) {
    delay(300)
    resultState.value = true
}
