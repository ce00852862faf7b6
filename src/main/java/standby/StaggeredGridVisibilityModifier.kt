/*
 * Modifier extension that reports whether one staggered-grid item is visible. An AccountCenter,
 * rebuilt for each lifecycle owner, runs as a DisposableEffect and receives the visibleItems flag.
 * When the grid state or that flag changes, a LaunchedEffect restarts. It collects a snapshotFlow
 * of Boolean pairs from ActionDispatcher, built on the same grid and flag. Each pair goes to a
 * VisibleItemCollector, which also holds previousIndex, itemKey, the callback and itemPositions.
 */
package standby

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import app.language.ui.ActionDispatcher
import account.AccountCenter

class StaggeredGridVisibilityModifier(
    private val gridState: LazyStaggeredGridState,
    private val itemKey: Int,
    private val onVisibilityChanged: (Boolean) -> Unit
) {
    @Composable
    fun Modifier.onVisibleChanged(): Modifier {
        // These states have no remember keys, so they survive recomposition but reset when the
        // call leaves composition.
        val itemPositions = remember { mutableStateOf(false) }
        val visibleItems = remember { mutableStateOf(false) }
        val previousIndex = remember { mutableStateListOf<Int>() }
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the owner, so a new owner gets a new observer instance.
        val lifecycleObserver = remember(lifecycleOwner) {
            AccountCenter(15, lifecycleOwner, visibleItems)
        }

        // The effect is keyed on the owner, so a new owner disposes the old effect's result before
        // the new one runs.
        DisposableEffect(lifecycleOwner, lifecycleObserver as DisposableEffectScope.() -> DisposableEffectResult)

        val isActvive = visibleItems.value

        // A change in either key cancels the running collection and starts a fresh one.
        LaunchedEffect(gridState, isActvive) {
            // snapshotFlow re-runs the producer when snapshot state it read changes, and emits
            // only when the new pair differs from the previous one.
            snapshotFlow(
                ActionDispatcher(14, gridState, visibleItems) as () -> Pair<Boolean, Boolean>
            ).collect(
                VisibleItemCollector(
                    gridState,
                    previousIndex,
                    itemKey,
                    onVisibilityChanged,
                    itemPositions
                )
            )
        }

        return this
    }
}
