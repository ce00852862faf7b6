package app.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import modifiers.backgroundRounded as roundedBackground

/** The card background of the folder setting pages (ShortcutActionSelectorLambda): [color] behind [radius] rounded corners. */
fun Modifier.backgroundRounded(color: Color, radius: Dp): Modifier = roundedBackground(radius, color)
