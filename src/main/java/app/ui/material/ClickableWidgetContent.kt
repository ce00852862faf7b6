/*
 * Renders the selected items through the tracker's aggregateWidgetGroupItem, with 9 dp top
 * padding, inside a staggered grid item.
 */
package app.ui.material

import analytics.events.WidgetTrackable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.belvinor.android.box.data.ExploreItemData

@Composable
fun LazyStaggeredGridItemScope.ClickableWidgetContent(trackable: WidgetTrackable?, selectedSpace: State<List<*>>) {
    // The tracker must not be null here, and the selected list is cast to ExploreItemData without
    // checking.
    trackable!!.aggregateWidgetGroupItem(Modifier.padding(top = 9.dp), selectedSpace.value as List<ExploreItemData<*>>)
}
