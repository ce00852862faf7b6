/*
 * Prepares and opens the app selector sheet. It passes an empty query, loads apps with the cached
 * selection from the share-music key, then waits in show() for the sheet.
 */
package app.sharemusic

import androidx.compose.material.ModalBottomSheetState
import app.chart.dispatch.AppSelectorState
import app.chart.dispatch.SelectedAppStore

internal suspend fun loadAppSelectorSheet(
    appSelectorState: AppSelectorState,
    modalBottomSheetState: ModalBottomSheetState
) {
    appSelectorState.updateQuery("")
    val selectedApps = SelectedAppStore.readCached("key_share_music_selected_app")
    appSelectorState.loadApps(selectedApps)
    modalBottomSheetState.show()
}
