/*
 * Keeps a flag true only while a scroll state sits at its end and has room to scroll, suspending
 * while it collects.
 */
package app.clear

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun CoroutineScope.ScrollStateObserver(
    scrollState: ScrollState, 
    imageVisible: MutableState<Boolean>
) {
    // Only position changes re-run the check. With maxValue 0, 0 >= 0 holds, yet the flag stays
    // false.
    snapshotFlow { scrollState.value }
        .distinctUntilChanged()
        .map { current -> current >= scrollState.maxValue }
        .collectLatest { atBottom ->
            imageVisible.value = atBottom && scrollState.maxValue > 0
        }
}
