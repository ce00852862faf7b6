package modifiers

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** [modifier] with a [borderWidth] wide [borderColor] border whose corners are rounded by [radius] dp. */
fun borderWithRoundedCorners(radius: Float, modifier: Modifier, borderWidth: Dp, borderColor: Color): Modifier =
    modifier.border(borderWidth, borderColor, RoundedCornerShape(radius.dp))
