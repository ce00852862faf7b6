package modifiers

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [modifier] with a [bgColor] background whose corners are rounded by [radius] dp. */
fun backgroundRounded(radius: Float, modifier: Modifier, bgColor: Color): Modifier =
    modifier.background(bgColor, RoundedCornerShape(radius.dp))

fun backgroundRounded(radius: Int, modifier: Modifier, bgColor: Color): Modifier =
    backgroundRounded(radius.toFloat(), modifier, bgColor)

/** A [containerColor] background with corners rounded by [radius]. */
fun Modifier.backgroundRounded(radius: Dp, containerColor: Color): Modifier =
    background(containerColor, RoundedCornerShape(radius))

/** A [color] background with corners rounded by [radius] dp. */
fun Modifier.backgroundRounded(radius: Int, color: Color): Modifier =
    background(color, RoundedCornerShape(radius.dp))

/** A [bgColor] background with corners rounded by [radius] dp. */
fun Modifier.backgroundRounded(radius: Float, bgColor: Color): Modifier =
    background(bgColor, RoundedCornerShape(radius.dp))
