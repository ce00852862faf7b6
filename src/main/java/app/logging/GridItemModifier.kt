package app.logging

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import grid.GridModifiers

/**
 * A staggered-grid item's modifier that reports the item's visibility: [shouldAnimate] hears
 * true when the item at [index] comes into view in [scrollState] and false when it leaves
 * (GridModifiers.trackVisibility does the watching).
 */
@Composable
fun CharGenerator.Companion.itemModifier(
    modifier: Modifier,
    scrollState: LazyStaggeredGridState,
    index: Int,
    shouldAnimate: (Boolean) -> Unit,
): Modifier = GridModifiers.trackVisibility(modifier, scrollState, index, shouldAnimate)
