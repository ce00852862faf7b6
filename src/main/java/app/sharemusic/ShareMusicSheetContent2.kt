/*
 * Renders the share-music bottom sheet as an app selector with a select-all entry. Selecting all
 * takes a list copy of the selector's currently ticked apps and passes it to a remembered dispatch
 * callback. That callback is built from the coroutine scope, the dialog state and the sheet state.
 */
package app.sharemusic

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.chart.dispatch.AppSelectorState
import app.chart.dispatch.ApplicationSelector
import squarelayout.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import io.belvinor.android.box.R

internal class ShareMusicSheetContent2(
    val store: AppSelectorState,
    val sheetHolder: CoroutineScope,
    val dialogState: ShareMusicViewModel3,
    val sheetState: ModalBottomSheetState
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val title = stringResource(R.string.settings_share_text_apps_title)
        // Keyed on its three captured values, so recomposition reuses one callback until any of
        // them changes.
        val onAdd = remember(sheetHolder, dialogState, sheetState) {
            app.folder.preview.DispatchLambda(sheetHolder, dialogState, 8, sheetState)
        }

        // The confirm entry is always shown; it hands the ticked apps (the selector's selectedApps) over.
        app.chart.dispatch.ApplicationSelector(
            title = title,
            viewModel = store,
            onSelectAll = { onAdd(store.selectedApps.toList()) },
            showSelectAll = true
        )

    }
}
