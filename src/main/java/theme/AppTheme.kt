package theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.theme.BoxColors
import app.ui.theme.BoxColorsLocal

/**
 * The app's compose theme: `AppTheme { ... }` provides the app's colour set to its content, and
 * [colors] reads the set in force (the same as [appColors]).
 */
object AppTheme {
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = BoxColorsLocal.Theme(null, content)

    @Composable
    @ReadOnlyComposable
    fun colors(): BoxColors = BoxColorsLocal.current
}
