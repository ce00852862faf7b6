/*
 * A lazy-list item that is only a blank spacer 120 dp tall, with no content of its own.
 */
package app.distance

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val SpacerItemComposable: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(120.dp))
}
