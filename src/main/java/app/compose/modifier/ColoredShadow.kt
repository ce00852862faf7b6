package app.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.host.ShadowDrawer

/**
 * A shadow of [color] at [alpha] around a rectangle rounded by [borderRadius], blurred over
 * [shadowRadius] and moved by [offsetX]/[offsetY] (the modifier form of ActivityContentHost.coloredShadow).
 */
fun Modifier.coloredShadow(
    color: Color = Color.Black,
    alpha: Float,
    borderRadius: Dp = 0.dp,
    shadowRadius: Dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
): Modifier =
    drawBehind(ShadowDrawer(color, alpha, shadowRadius, offsetX, offsetY, borderRadius))
