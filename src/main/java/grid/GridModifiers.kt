package grid

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import standby.StaggeredGridVisibilityModifier

/**
 * Modifiers for items of a staggered grid (the theme list).
 */
object GridModifiers {

    /**
     * Reports through [onVisibilityChanged] whether the item at [index] of [gridState] is shown,
     * as StaggeredGridVisibilityModifier tracks it (only while the lifecycle owner is active).
     * The modifier itself is returned unchanged.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @Composable
    fun trackVisibility(
        modifier: Modifier,
        gridState: LazyStaggeredGridState,
        index: Int,
        onVisibilityChanged: (Boolean) -> Any?,
    ): Modifier = with(StaggeredGridVisibilityModifier(gridState, index, onVisibilityChanged as (Boolean) -> Unit)) {
        modifier.onVisibleChanged()
    }
}
