package feed

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The end footer of the material search feed grid (app.charging.ActionLambda 11), added as a
 * full-line item once no more pages load: a 24 dp gap under the last row, as the other material
 * grids end (LoadingFooterItem, MaterialTypeLoadingFooter).
 */
object FeedFooter {
    val content: @Composable LazyStaggeredGridItemScope.() -> Unit = {
        Spacer(Modifier.height(24.dp))
    }
}
