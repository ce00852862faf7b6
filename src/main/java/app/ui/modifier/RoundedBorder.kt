package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * This modifier with a [strokeWidth] wide [borderColor] border whose corners are rounded by
 * [radius] dp; the named-argument form the weather cards call.
 */
fun Modifier.borderWithRoundedCorners(radius: Float, strokeWidth: Dp, borderColor: Color): Modifier =
    modifiers.borderWithRoundedCorners(radius, this, strokeWidth, borderColor)
