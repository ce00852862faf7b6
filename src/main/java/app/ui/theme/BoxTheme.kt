package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Reads the theme's colour set provided through [BoxColorsLocal]. */
object BoxTheme {
    val colors: BoxColors
        @Composable
        @ReadOnlyComposable
        get() = BoxColorsLocal.LocalColors.current
}
