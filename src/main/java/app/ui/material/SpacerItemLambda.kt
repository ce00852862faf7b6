/*
 * Composable staggered-grid item that only adds 24 dp of empty vertical space; the item scope
 * argument is unused.
 */
package app.ui.material

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SpacerItemLambda {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope) {
        Spacer(modifier = Modifier.height(24.dp))
    }
}
