package app.ui.theme

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/** Fills with the theme's button background colour (BoxColors.buttonBackground()), as the guide buttons draw it. */
fun Modifier.buttonBackground(): Modifier = composed { background(BoxColorsLocal.current.buttonBackground()) }
