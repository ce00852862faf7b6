package app.ui.material

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charging.ActionLambda
import app.zentenix.ActivityFinisher

/**
 * The search results page of one material type (ComposeLambda 12 hosts it): the view model's
 * results of this fragment's type (ActivityFinisher 10) in a two-column staggered grid, laid out
 * by ActionLambda 11 (the widget-group header, the items and the auto-loading footer), spaced like
 * the recommended materials' grid.
 */
class MaterialSearchTypeContent(
    private val fragment: MaterialSearchTypeFragment,
) : (Composer, Int) -> Unit {

    // ComposeLambda hands this object to composableLambda, which calls it as Function2 (composer, changed).
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as (Composer, Int) -> Unit).invoke(composer, changed)

    @Composable
    private fun Content() {
        val gridState = rememberLazyStaggeredGridState()
        // Recomputed only when the results list or the fragment's type changes.
        val items = remember(fragment) { derivedStateOf(ActivityFinisher(fragment, 10)) }
        val content = remember(fragment, items, gridState) { ActionLambda(fragment, items, 11, gridState) }
        LazyVerticalStaggeredGrid(
            columns = StaggeredGridCells.Fixed(2),
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 12.dp),
            state = gridState,
            verticalItemSpacing = 16.dp,
            horizontalArrangement = Arrangement.spacedBy(9.dp),
            content = content as LazyStaggeredGridScope.() -> Unit,
        )
    }
}
