/*
 * Composable staggered-grid item that draws a 1 dp divider line in the divide_gray_1 color; the
 * item scope argument is unused.
 */
package app.ui.material

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.belvinor.android.box.R

object DividerItemLambda {
    @Composable
    operator fun invoke(scope: LazyStaggeredGridItemScope) {
        // The line is inset 4 dp at each side and has 12 dp of space above and below it.
        Divider(
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 12.dp),
            color = colorResource(id = R.color.divide_gray_1),
            thickness = 1.dp,
            startIndent = 0.dp
        )
    }
}
