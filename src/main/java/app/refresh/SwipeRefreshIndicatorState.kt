/*
 * Groups five Compose state holders, all starting at zero; reading them during composition makes
 * the readers recompose when the values change.
 */
package app.refresh

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Holds the indicator's observable state values.
 */
internal class SwipeRefreshIndicatorState {
    val offsetY: MutableState<Float> = mutableStateOf(0f)
    val indicatorOffset: MutableState<Float> = mutableStateOf(0f)

    val stepFloat: MutableState<Int> = mutableStateOf(0)

    val indicatorAlpha: MutableState<Float> = mutableStateOf(0f)

    val indicatorScale: MutableState<Float> = mutableStateOf(0f)
}
