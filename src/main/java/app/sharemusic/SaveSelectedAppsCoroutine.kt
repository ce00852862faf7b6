/*
 * Stores the chosen apps in the view model's selectedAppKey flow and writes them as JSON under the
 * same key the selector loaders read. It then hides the sheet.
 */
package app.sharemusic

import androidx.compose.material.ModalBottomSheetState
import app.explore3.AppPrefs
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import json.JsonUtils
import kotlinx.coroutines.flow.update

suspend fun saveSelectedApps(
    viewModel: ShareMusicViewModel3,
    selectedApps: List<ApplicationData>,
    modalBottomSheetState: ModalBottomSheetState
) {
    viewModel.selectedAppKey.update {
        selectedApps
    }
    AppPrefs.put("key_share_music_selected_app", JsonUtils.toJson(selectedApps))
    modalBottomSheetState.hide()
}
