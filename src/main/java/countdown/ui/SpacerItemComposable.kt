/*
 * Lazy-list item that inserts a fixed 17 dp vertical gap; the LazyItemScope receiver only limits
 * where it can be called.
 */
package countdown.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemComposable {
    @Suppress("UnusedReceiverParameter")
    @Composable
    operator fun LazyItemScope.invoke() {
        Spacer(modifier = Modifier.height(17.dp))
    }
}
