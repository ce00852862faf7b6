/*
 * Follows the same steps as loadAppSelectorSheet: an empty query, apps loaded with the cached
 * share-music selection, then show() waits for the sheet.
 */
package app.sharemusic

import androidx.compose.material.ModalBottomSheetState
import app.chart.dispatch.AppSelectorState
import app.chart.dispatch.SelectedAppStore

internal suspend fun showAppSelectorSheet(
    appSelectorState: AppSelectorState,
    modalBottomSheetState: ModalBottomSheetState
) {
    appSelectorState.updateQuery("")
    val currentApps = SelectedAppStore.readCached("key_share_music_selected_app")
    appSelectorState.loadApps(currentApps)
    modalBottomSheetState.show()
}
