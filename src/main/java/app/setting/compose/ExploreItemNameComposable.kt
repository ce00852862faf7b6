/*
 * Shows the name of the item given at construction through WidgetName, inset by 35 dp on the left
 * and right. The item is fixed once built, so showing another item needs a new instance.
 */
package app.setting.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.components.WidgetName
import io.belvinor.android.box.data.ExploreItemData

class ExploreItemNameComposable(private val data: ExploreItemData<*>) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        WidgetName(modifier = Modifier.padding(horizontal = 35.dp), name = data.name)
    }
}
