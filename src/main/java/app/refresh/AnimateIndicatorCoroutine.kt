/*
 * Animates the indicator offset from its current value to the combined heights while refreshing,
 * or to 0 otherwise, writing every frame into the state.
 */
package app.refresh

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableState

private suspend fun CollectedState.animateIndicatorOffset(
    swipeRefreshHeight:  Int,
    swipeRefreshMaxHeight: Float,
    indicatorOffset: MutableState<Float>
) {
    animate(indicatorOffset.value, if (refreshing) swipeRefreshHeight+swipeRefreshMaxHeight else 0f) {
            value, _ ->
        indicatorOffset.value = value
    }
}
