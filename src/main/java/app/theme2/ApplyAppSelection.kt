/*
 * Toggles the item's application in the selector with multi-select on, then sets the shared
 * selected state to true.
 */
package app.theme2

import androidx.compose.runtime.MutableState
import app.chart.dispatch.AppSelectorState

internal fun ApplyAppSelection(
    selector: AppSelectorState,
    item: ThemeInstallIconItem,
    selectedState: MutableState<Boolean>
) {
    // Throws if item.application is null, so callers must link an application first.
    selector.toggleSelection(
        app = item.application!!,
        multiSelect = true
    )
    selectedState.value = true
}
