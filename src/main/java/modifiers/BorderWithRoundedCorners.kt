package modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.language.ui.UiHelpers

/** [modifier] with a [borderWidth] wide [borderColor] border whose corners are rounded by [radius] dp. */
fun borderWithRoundedCorners(radius: Float, modifier: Modifier, borderWidth: Dp, borderColor: Color): Modifier =
    UiHelpers.borderWithRoundedCorners(radius, modifier, borderWidth, borderColor)
