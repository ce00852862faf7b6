package app.clear

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.belvinor.android.box.R

/**
 * Border is applied before background, so the stroke is drawn over the gradient fill; both use the
 * same 35 dp rounding.
 */
val gradientBorder: @Composable Modifier.() -> Modifier = {
    val cornerRadius = 35.dp
    val strokeWidth = 0.5.dp
    val shape=RoundedCornerShape(35.dp)
    val background=Brush.linearGradient(listOf(Color(0x87FFFFFF),Color(0xFFFFFF)))
    this
        .border(
            width = strokeWidth,
            color =colorResource(R.color.bottomBarBorder),
            shape =shape)
        .background(background, shape = RoundedCornerShape(cornerRadius))
}

/**
 * The same 0.5 dp stroke on 35 dp corners as [gradientBorder], drawn with a linear gradient of the
 * caller's [colors] and without the fill.
 */
fun Modifier.gradientBorder(colors: List<Color>): Modifier =
    border(width = 0.5.dp, brush = Brush.linearGradient(colors), shape = RoundedCornerShape(35.dp))
