/*
 * Shows an explore item's name through WidgetName, inset by 35dp on both horizontal sides; the
 * label text comes straight from item.name.
 */
package app.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.belvinor.android.box.data.ExploreItemData

class WidgetNameLabel(
    private val item: ExploreItemData<*>,
) {
    @Composable
    operator fun invoke() {
        WidgetName(modifier = Modifier.padding(horizontal = 35.dp), name = item.name)
    }
}
