package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * The CompositionLocal that carries the app's [BoxColors], and the theme composable that provides
 * it. Screens read [current] (or [BoxTheme.colors]); outside any theme the light set is used.
 */
object BoxColorsLocal {
    @JvmField
    val LocalColors: ProvidableCompositionLocal<BoxColors> = staticCompositionLocalOf { BoxColors.light() }

    @JvmField
    val localBoxColors: ProvidableCompositionLocal<BoxColors> = LocalColors

    @JvmField
    val LOCAL_COLORS: ProvidableCompositionLocal<BoxColors> = LocalColors

    val current: BoxColors
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    /** Provides [colors], or the light set when null, to [content]. */
    @JvmStatic
    @Composable
    fun Theme(colors: BoxColors?, content: @Composable () -> Unit) {
        val provided = colors ?: remember { BoxColors.light() }
        CompositionLocalProvider(LocalColors provides provided, content = content)
    }

    @Composable
    operator fun invoke(colors: BoxColors?, content: @Composable () -> Unit) = Theme(colors, content)

    @JvmStatic
    @Composable
    fun BoxTheme(colors: BoxColors?, content: @Composable () -> Unit) = Theme(colors, content)

    @JvmStatic
    @Composable
    fun BoxAppTheme(colors: BoxColors?, content: @Composable () -> Unit) = Theme(colors, content)

    @JvmStatic
    @Composable
    fun ThemedContent(colors: BoxColors?, content: @Composable () -> Unit) = Theme(colors, content)

    @JvmStatic
    @Composable
    fun Provide(colors: BoxColors?, content: @Composable () -> Unit) = Theme(colors, content)

    @JvmStatic
    @Composable
    fun ProvideColors(colors: BoxColors?, content: @Composable () -> Unit) = Theme(colors, content)

    @JvmStatic
    @Composable
    fun Content(colors: BoxColors?, content: @Composable () -> Unit) = Theme(colors, content)

    @JvmStatic
    @Composable
    fun render(colors: BoxColors?, content: @Composable () -> Unit) = Theme(colors, content)

    @JvmStatic
    @Composable
    fun provide(colors: BoxColors?, content: @Composable () -> Unit) = Theme(colors, content)
}
