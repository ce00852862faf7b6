package app.compose.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.host.ShadowDrawer

/**
 * A shadow of [color] at [alpha] around a rectangle rounded by [radiusX], blurred over [radiusY]
 * (the modifier form of ActivityContentHost.coloredShadow).
 */
fun Modifier.coloredShadow(color: Color = Color.Black, alpha: Float, radiusX: Dp, radiusY: Dp): Modifier =
    drawBehind(ShadowDrawer(color, alpha, radiusY, 0.dp, 0.dp, radiusX))
