package app.shadow

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.host.ShadowDrawer

/** A shadow of [color] at [alpha], blurred by [blurRadius], spread evenly round a [cornerRadius] rounded card. */
fun Modifier.softShadow(
    color: Color = Color.Black,
    alpha: Float,
    cornerRadius: Dp = 0.dp,
    blurRadius: Dp,
): Modifier = drawBehind(ShadowDrawer(color, alpha, blurRadius, 0.dp, 0.dp, cornerRadius))
