/*
 * Renders a button body that shows either an Android view built by WidgetDefaults or the supplied
 * content, centred in a full-size box.
 */
package app.compose.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.distance.WidgetDefaults
import app.loading.color.ColorCallback

internal class LoadingButtonContent(
    val itemBuilder: @Composable () -> Unit
) : @Composable (Boolean) -> Unit {
    @Composable
    override fun invoke(loading: Boolean) {
        // Shows the loading view in place of the button content
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            if (loading) {
                // Read here so the view's tint follows the surrounding content color.
                val color = LocalContentColor.current

                // The factory is remembered once at 40 by 30 dp, while the update callback is
                // rebuilt only when the color changes, so the view is recoloured without being
                // recreated.
                AndroidView(factory = remember { WidgetDefaults(2) }, modifier = Modifier.size(40.dp, 30.dp),
                    update = remember(color) { ColorCallback(color, 1) })
            } else
                itemBuilder()
        } }
}
