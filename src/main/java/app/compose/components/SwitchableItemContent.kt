/*
 * Embeds a 46 by 28 dp Android view in a row, created through the itemBuilder callback and updated
 * with the seed flag.
 */
package app.compose.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.box.compose.SwitchViewFactory
import app.explore3.SwitchFunction

internal class SwitchableItemContent(
    val seed: Boolean,
    val itemBuilder: Function2<*, *, *>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope) {
        // Keyed on itemBuilder, so a different callback gives a new factory.
        val viewFactory = remember(itemBuilder) { SwitchViewFactory(itemBuilder, 4) }
        // The update callback is rebuilt only when seed changes, passing the new flag to the view.
        AndroidView(factory = viewFactory, modifier = Modifier.size(46.dp, 28.dp), update = remember(seed) { SwitchFunction(seed, 2) })
    }
}
