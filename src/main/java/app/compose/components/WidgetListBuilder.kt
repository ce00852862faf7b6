/*
 * Fills a lazy list with one slot per name in list: each slot finds the matching widget for the
 * current theme in the shared allWidgets collection, attaches itemCallback to it, and shows a
 * WidgetPreviewItem whose selected state and clicks go through selection.
 */
package app.compose.components

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import analytics.events.WidgetTrackable
import app.music.ui.StringListFunction

class WidgetListBuilder(
    private val list: ArrayList<String>,
    private val selection: TopwardScroll,
    private val context: Context,
    private val itemCallback: WidgetTrackable?,
    private val itemContent: (@Composable () -> Unit),
    private val trailingContent: (@Composable () -> Unit)?,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.items(
            list.size,
            key = null,
            contentType = StringListFunction(2, list)
        ) {
            (list as MutableList<String>)[it].let { name ->
                val item = SplashcontactSkipAction.getInstance().allWidgets.firstOrNull {
                    // A name must match within selection.theme; the first match wins, and with no
                    // match the slot draws nothing.
                    it.widgetName == name && it.theme == selection.theme
                }?.also { widget ->
                    widget.getItemCallback(context, itemCallback)
                }

                if (item != null) {
                    // Auto item selection is enabled only while selection.lazyListState is not
                    // scrolling.
                    WidgetPreviewItem(
                        item = item,
                        selected = item == selection.item,
                        itemContent = itemContent,
                        trailingContent = trailingContent,
                        onItemClick = { selection.onItemClick(item) },
                        enableAutoItemSelection = !selection.lazyListState.isScrollInProgress,
                    )
                }
            }
        }
    }
}
