package common

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** This modifier with a [width] wide [color] border whose corners are rounded by [radius] dp. */
fun Modifier.borderWithRoundedCorners(radius: Float, width: Dp, color: Color): Modifier =
    modifiers.borderWithRoundedCorners(radius, this, width, color)
