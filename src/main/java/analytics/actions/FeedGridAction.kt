/*
 * Either fills an EventReporter for a widget event (kinds 0 to 3) or adds a paging feed to a lazy
 * staggered grid (any other kind). The nine untyped fields serve both uses. The first constructor
 * stores paging items, grid state, tracker, context, view model and scope and fixes kind 4. The
 * second constructor reuses the same slots for four text values, a label and a size target, which
 * branches 0 to 3 cast back to String and WidgetSizeType.
 */
package analytics.actions

import android.content.Context
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import io.belvinor.android.box.data.MaterialData
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.paging.compose.LazyPagingItems
import ads.reward.ConfigureRequestAction
import analytics.events.EventReporter
import analytics.events.WidgetTrackable
import app.ui.material.MaterialItemContent
import app.ui.material.MaterialTypeLoadingFooter
import app.ui.material.MaterialTypeViewModel
import app.ui.material.PagingLoadingItem
import kotlinx.coroutines.CoroutineScope
import com.ralrero.widgetbox.proto.WidgetSizeType

/**
 * 按 kind 填充点击/曝光埋点参数，或构建瀑布流列表内容
 */
class FeedGridAction private constructor(
    val kind: Int,
    val screenName: String,
    val sourceName: String,
    val pagingItems: Any?,
    val gridState: Any?,
    val tracker: Any?,
    val context: Any?,
    val navigator: Any?,
    val listener: Any?
) : Function1<Any?, Any?> {

    /**
     * Kind 4 reaches the else branch, where every slot is cast back to the type declared here.
     */
    constructor(
        pagingItems: LazyPagingItems<*>,
        gridState: LazyStaggeredGridState,
        tracker: WidgetTrackable,
        screenName: String,
        sourceName: String,
        context: Context,
        navigator: MaterialTypeViewModel,
        listener: CoroutineScope
    ) : this(4, screenName, sourceName, pagingItems, gridState, tracker, context, navigator, listener)

    /**
     * Slot mapping: primaryText and secondaryText go to pagingItems and gridState, firstDetail and
     * secondDetail go to tracker and context, label goes to navigator, and target goes to
     * listener.
     */
    constructor(
        screenName: String,
        sourceName: String,
        primaryText: String,
        secondaryText: String,
        firstDetail: String,
        secondDetail: String,
        target: WidgetSizeType,
        label: String,
        kind: Int
    ) : this(kind, screenName, sourceName, primaryText, secondaryText, firstDetail, secondDetail, label, target)

    override fun invoke(value0: Any?): Unit {
        when (kind) {
            // Kinds 0 and 1 send firstDetail (tracker) to the page builder and secondDetail
            // (context) to the content-add builder. Kinds 2 and 3 swap those two targets, and each
            // branch passes its own kind to WidgetStyleDao.
            0 -> with(value0 as EventReporter) {
                contentBuilder = WidgetStyleDao(screenName, sourceName, (pagingItems as String), (gridState as String), 0)
                pageBuilder = TrackingAction((tracker as String), 0)
                contentAddBuilder = TrackingAction((context as String), 1)
                widgetBuilder = ConfigureRequestAction((listener as WidgetSizeType), (navigator as String), 7)
            }
            // This branch has the same shape as kind 0, with TrackingAction kinds 6 and 8 and
            // ConfigureRequestAction kind 8.
            1 -> with(value0 as EventReporter) {
                contentBuilder = WidgetStyleDao(screenName, sourceName, (pagingItems as String), (gridState as String), 1)
                pageBuilder = TrackingAction((tracker as String), 6)
                contentAddBuilder = TrackingAction((context as String), 8)
                widgetBuilder = ConfigureRequestAction((listener as WidgetSizeType), (navigator as String), 8)
            }
            // Here tracker feeds contentAddBuilder and context feeds pageBuilder, with
            // TrackingAction kinds 11 and 12 and ConfigureRequestAction kind 10.
            2 -> with(value0 as EventReporter) {
                contentBuilder = WidgetStyleDao(screenName, sourceName, (pagingItems as String), (gridState as String), 2)
                contentAddBuilder = TrackingAction((tracker as String), 11)
                pageBuilder = TrackingAction((context as String), 12)
                widgetBuilder = ConfigureRequestAction((listener as WidgetSizeType), (navigator as String), 10)
            }
            // This branch matches kind 2, but uses TrackingAction kinds 13 and 14 and
            // ConfigureRequestAction kind 11.
            3 -> with(value0 as EventReporter) {
                contentBuilder = WidgetStyleDao(screenName, sourceName, (pagingItems as String), (gridState as String), 3)
                contentAddBuilder = TrackingAction((tracker as String), 13)
                pageBuilder = TrackingAction((context as String), 14)
                widgetBuilder = ConfigureRequestAction((listener as WidgetSizeType), (navigator as String), 11)
            }
            else -> with(value0 as LazyStaggeredGridScope) {
                // Adds one cell per itemCount of the paging items. Each cell builds
                // MaterialItemContent from all eight shared dependencies and invokes the result
                // with the item scope and that cell's index.
                items(
                    count = (pagingItems as LazyPagingItems<*>).itemCount,
                    itemContent = { index ->
                        MaterialItemContent(
                            pagingItems as LazyPagingItems<MaterialData>, (gridState as LazyStaggeredGridState),
                            (tracker as WidgetTrackable),
                            screenName, sourceName,
                            (context as Context),
                            (navigator as MaterialTypeViewModel),
                            (listener as CoroutineScope)
                        )(this, index)
                    }
                )
                // The loading item spans the full row and is added after all material cells, so it
                // appears below them.
                item(
                    span = StaggeredGridItemSpan.FullLine,
                    content = { with(PagingLoadingItem(pagingItems)) { content() } }
                )
                // The footer is a composable lambda instance, called with the item's composer (it is no
                // plain Function3 to hand over as the item's content).
                val footer = composableLambdaInstance(2130260074, true, MaterialTypeLoadingFooter(pagingItems))
                // The footer also spans the full row and is added last, so it follows the loading
                // item. Its lambda instance is created once per invoke, not inside the item
                // content.
                item(
                    span = StaggeredGridItemSpan.FullLine,
                    content = { footer.invoke(this, currentComposer, 0) }
                )
            }
        }
        // invoke is declared to return Unit, so each branch's result is discarded.
        Unit
    }
}
