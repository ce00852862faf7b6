/*
 * Wraps drawSwipeIndicator in a composable lambda that takes the state and a maximum length.
 */
package app.refresh

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

internal object SwipeIndicatorLambda {
    val instance: @Composable (CollectedState, Dp) -> Unit = { s, maxLength ->
        drawSwipeIndicator(s, maxLength)
    }
}
