package app.ui.style

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.BoxColors
import app.ui.theme.BoxColorsLocal

/** The colour set of the surrounding BoxColorsLocal theme (the light set outside any theme). */
@Composable
@ReadOnlyComposable
fun getColors(): BoxColors = BoxColorsLocal.current
