/*
 * Footer cell for a paging-backed staggered grid. Once the append state is no longer Loading, it
 * adds a 24-unit spacer through UiHelpers, and it skips when its change bits and the composer
 * allow.
 */
package app.ui.material

import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.language.ui.UiHelpers

class MaterialTypeLoadingFooter(@JvmField val items: LazyPagingItems<*>) :
    Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyStaggeredGridItemScope, composer: Composer, intValue: Int) {
        // Runs unless intValue and 17 equals exactly 16 while the composer is skipping. For
        // example, 16 skips and 0 runs.
        if ((intValue and 17) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    2130260074,
                    intValue,
                    -1,
                    "io.belvinor.android.box.ui.material.MaterialTypeFlow.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MaterialType.kt:203)"
                )
            }
            // The spacer is absent only while more pages are loading. It is present on NotLoading
            // and Error.
            if (items.loadState.append !is LoadState.Loading) {
                UiHelpers.addSpacer(24, Modifier, composer, 6)
            }
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
