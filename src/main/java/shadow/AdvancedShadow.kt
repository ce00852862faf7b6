package shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.host.ShadowDrawer

/**
 * A blurred shadow of a rounded rectangle drawn under the content (the sign counter's buttons),
 * under the parameter names its callers use; the offsets move it off centre.
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 0f,
    cornersRadius: Dp = 0.dp,
    shadowBlurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp,
    offsetX: Dp = 0.dp,
): Modifier = drawBehind(ShadowDrawer(color, alpha, shadowBlurRadius, offsetX, offsetY, cornersRadius))
