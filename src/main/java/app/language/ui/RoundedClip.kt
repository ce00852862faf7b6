package app.language.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Clips the content to a rounded rectangle whose corner radius is given in dp. */
fun Modifier.clipToRoundedCorners(radius: Float): Modifier = clip(RoundedCornerShape(radius.dp))

fun Modifier.clipToRoundedCorners(radius: Int): Modifier = clipToRoundedCorners(radius.toFloat())

fun Modifier.clipToRoundedCorners(radius: Dp): Modifier = clip(RoundedCornerShape(radius))

/** [modifier] clipped to a rounded rectangle of [radius] dp (the share-music card's image; UiHelpers' form as a top-level call). */
fun clipRoundedInGroup(radius: Int, modifier: Modifier): Modifier = modifier.clip(RoundedCornerShape(radius.dp))
