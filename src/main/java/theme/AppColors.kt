package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.BoxColors
import app.ui.theme.BoxColorsLocal

/** The colours of the theme the composition is running in. */
@Composable
@ReadOnlyComposable
fun appColors(): BoxColors = BoxColorsLocal.current
