package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable

/** Reads the theme's colour set provided through [BoxColorsLocal]. */
object BoxTheme {
    val colors: BoxColors
        @Composable
        @ReadOnlyComposable
        get() = BoxColorsLocal.LocalColors.current

    /** The theme itself: provides [colors], or the light set when null, to [content]. */
    @Composable
    operator fun invoke(colors: BoxColors?, content: @Composable () -> Unit) = BoxColorsLocal.Theme(colors, content)
}

/** The colour set of the current theme, the same as [BoxTheme.colors]. */
@Composable
@ReadOnlyComposable
fun boxTheme(): BoxColors = BoxColorsLocal.LocalColors.current

/** The CompositionLocal behind [BoxTheme.colors]. */
val LocalBoxColors: ProvidableCompositionLocal<BoxColors>
    get() = BoxColorsLocal.LocalColors
