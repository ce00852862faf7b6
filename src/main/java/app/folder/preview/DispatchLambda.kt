package app.folder.preview

import androidx.compose.material.ModalBottomSheetState
import app.sharemusic.ShareMusicViewModel3
import app.sharemusic.saveSelectedApps
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The share-music apps sheet's confirm (ShareMusicSheetContent2 builds it with kind 8): the ticked
 * apps become the page's selection, are stored under key_share_music_selected_app and the sheet
 * closes (saveSelectedApps), in the sheet's composition scope.
 */
class DispatchLambda(
    private val scope: CoroutineScope,
    private val viewModel: ShareMusicViewModel3,
    private val kind: Int,
    private val sheetState: ModalBottomSheetState,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(selectedApps: Any?) {
        val apps = (selectedApps as List<*>).filterIsInstance<ApplicationData>()
        scope.launch { saveSelectedApps(viewModel, apps, sheetState) }
    }
}
