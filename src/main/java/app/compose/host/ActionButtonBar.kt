package app.compose.host

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.BoxColorsLocal

/**
 * The pages' top bar under the name its callers use: Java recompose scopes call it as
 * ActionButton.render (ToolbarCall, ToolbarComposables: the same arguments as [Toolbar]), the
 * wallpaper upload screen as ActionButton.TopBar (a title, a background colour and the back action).
 * Both draw [Toolbar].
 */
object ActionButton {

    // Named for the Java callers: a Color parameter would otherwise mangle the JVM name.
    @JvmStatic
    @JvmName("render")
    @Composable
    fun render(
        title: String,
        content: (@Composable () -> Unit)? = {},
        backgroundColor: Color = BoxColorsLocal.LocalColors.current.background,
        enabled: Boolean = true,
        onClick: (() -> Unit)? = null,
    ) {
        if (onClick == null) {
            Toolbar(title, content, backgroundColor, enabled)
        } else {
            Toolbar(title, content, backgroundColor, enabled, onClick)
        }
    }

    /** The bar with the back arrow running [onBack]. */
    @Composable
    fun TopBar(
        title: String,
        bgColor: Color = BoxColorsLocal.LocalColors.current.background,
        onBack: () -> Unit,
    ) = Toolbar(title, null, bgColor, true, onBack)
}
