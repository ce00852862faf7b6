/*
 * Draws a full-width selector of count options. The options come from the small or large preset
 * table, depending on the widget's size. Each option is labelled through IntToStringReference, and
 * a choice is passed to changeCountLevel.
 */
package app.folder.settings

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.cache.ImageSizeTable
import app.compose.components.formattedFlowTextSelector
import app.folder.coroutine.FolderWidgetViewModel
import o0o0O0.o0000O0O_2

internal class FolderCountSettingContent(
    private val store: FolderWidgetViewModel,
    private val countState: State<Int>,
) {
    @Composable
    operator fun invoke() {
        val modifier: Modifier = Modifier.fillMaxWidth()
        val optionsRaw = if (store.widgetData.isSmallWidget()) ImageSizeTable.presetSmall else ImageSizeTable.presetLarge
        val options: List<Int> = o0000O0O_2.oo000o(optionsRaw)
        // This state is read during composition, so a change to countState redraws the selector.
        val index: Int = countState.value
        return formattedFlowTextSelector(
            modifier, options, index, IntToStringReference,
            store::changeCountLevel
        )
    }
}
