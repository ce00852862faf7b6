package modifiers

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Clips the content to a rectangle whose corners are rounded by [radius] dp. */
fun Modifier.clipToRoundedCorners(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))

fun Modifier.clipToRoundedCorners(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

fun Modifier.clipToRoundedCorners(radius: Int): Modifier = clip(RoundedCornerShape(radius.dp))
