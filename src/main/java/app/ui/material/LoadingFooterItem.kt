/*
 * Footer cell for a lazy staggered grid backed by paging items. It lays down a 24-unit spacer
 * through UiHelpers unless more items are being appended, and it skips itself when the composer
 * allows.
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

class LoadingFooterItem(@JvmField val items: LazyPagingItems<*>) :
    Function3<LazyStaggeredGridItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyStaggeredGridItemScope, composer: Composer, intValue: Int) {
        // Worked example: intValue = 16 gives 16 and 17 = 16, so the footer is skipped while
        // composer.skipping is true. intValue = 0 or 17 always runs.
        if ((intValue and 17) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1539454872,
                    intValue,
                    -1,
                    "io.belvinor.android.box.ui.material.RecommendMaterialFragment.setupView.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RecommendMaterialFragment.kt:154)"
                )
            }
            // Nothing is drawn while an append load is in progress. NotLoading and Error append
            // states both add the spacer.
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
