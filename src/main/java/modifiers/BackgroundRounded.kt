package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.language.ui.UiHelpers

/** [modifier] with a [bgColor] background whose corners are rounded by [radius] dp. */
fun backgroundRounded(radius: Float, modifier: Modifier, bgColor: Color): Modifier =
    UiHelpers.backgroundRounded(radius, modifier, bgColor)

fun backgroundRounded(radius: Int, modifier: Modifier, bgColor: Color): Modifier =
    UiHelpers.backgroundRounded(radius, modifier, bgColor)

/** A [containerColor] background with corners rounded by [radius]. */
fun Modifier.backgroundRounded(radius: Dp, containerColor: Color): Modifier =
    UiHelpers.backgroundRounded(radius.value, this, containerColor)

/** A [color] background with corners rounded by [radius] dp. */
fun Modifier.backgroundRounded(radius: Int, color: Color): Modifier =
    UiHelpers.backgroundRounded(radius, this, color)

/** A [bgColor] background with corners rounded by [radius] dp. */
fun Modifier.backgroundRounded(radius: Float, bgColor: Color): Modifier =
    UiHelpers.backgroundRounded(radius, this, bgColor)
