/*
 * Draws one row of a lazy app list for the app at the given index. A click selects or deselects
 * the app when several may be picked; otherwise it hides the keyboard and hands the app to the
 * caller.
 */
package app.chart.dispatch

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

@Composable
fun LazyItemScope.AppListItemContent(
    index: Int,
    items: List<ApplicationData>,
    multiSelect: Boolean,
    appSelectorState: AppSelectorState,
    softwareKeyboardController: SoftwareKeyboardController?,
    onPickApp: (ApplicationData) -> Unit,
) {
    // The index must be within items, or this throws.
    val app = items[index]
    ApplicationItem(
        Modifier.clickable(
            onClick = {
                if (multiSelect) {
                    // Passing true keeps the other selected apps selected, even though only the
                    // multiSelect path reaches here.
                    appSelectorState.toggleSelection(app, true)
                } else {
                    // The keyboard is hidden before the pick callback runs.
                    softwareKeyboardController?.hide()
                    onPickApp(app)
                }
            }
        ),
        data = app,
        showCheckmark = multiSelect
    )
}
