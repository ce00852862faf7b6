@file:JvmName("WheelFunctions")

package app.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The wheel picker's focus marks (the in-tree copy of compose-wheel-picker's
// FWheelPickerFocusVertical/Horizontal): two dividers around the centred item. The Java callers
// (WheelLambdas, ModifierSizeCall) pass null, 0 and 0 for "the defaults": no modifier, a 1 dp
// divider, and black (white on a dark theme) at 20 % alpha.

private val DefaultDividerSize = 1.dp

@Composable
private fun dividerColorOrDefault(color: Color): Color =
    if (color != Color.Transparent) color
    else (if (MaterialTheme.colors.isLight) Color.Black else Color.White).copy(alpha = 0.2f)

/** Vertical wheels: a divider above and below the focused row. */
@JvmName("wheelAnimated")
@Composable
fun wheelAnimated(modifier: Modifier?, dividerSize: Dp, dividerColor: Color) {
    val size = if (dividerSize > 0.dp) dividerSize else DefaultDividerSize
    val color = dividerColorOrDefault(dividerColor)
    Box(modifier = (modifier ?: Modifier).fillMaxSize()) {
        Box(Modifier.background(color).height(size).fillMaxWidth().align(Alignment.TopCenter))
        Box(Modifier.background(color).height(size).fillMaxWidth().align(Alignment.BottomCenter))
    }
}

/** Horizontal wheels: a divider left and right of the focused column. */
@JvmName("wheel")
@Composable
fun wheel(modifier: Modifier?, dividerSize: Dp, dividerColor: Color) {
    val size = if (dividerSize > 0.dp) dividerSize else DefaultDividerSize
    val color = dividerColorOrDefault(dividerColor)
    Box(modifier = (modifier ?: Modifier).fillMaxSize()) {
        Box(Modifier.background(color).width(size).fillMaxHeight().align(Alignment.CenterStart))
        Box(Modifier.background(color).width(size).fillMaxHeight().align(Alignment.CenterEnd))
    }
}
