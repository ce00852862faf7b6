package app.folder.preview

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chart.dispatch.ApplicationSelector
import app.chart.dispatch.rememberAppSelectorState
import app.folder.settings.ActionFactory
import app.folder.settings.FolderNameEditorSheet
import app.folder.settings.SheetStateHolder
import app.folder.settings.UnitValue
import io.belvinor.android.box.ui.folder.model.ShortcutData
import kotlinx.coroutines.launch

/**
 * The circle folder's setting sheet, as FolderSheetLayout is the folder's: the sheet shows what
 * [state] was opened for (UnitValue: the app picker for the edited place, ActionFactory: the
 * folder name editor) and hides once the choice is taken; anything else draws a 1dp spacer.
 */
@Composable
internal fun CircleFolderSheetLayout(handler: CircleFolderSettingHandler, state: SheetStateHolder) {
    val scope = rememberCoroutineScope()
    when (val type = state.type) {
        is UnitValue -> {
            val appState = rememberAppSelectorState()
            ApplicationSelector(
                viewModel = appState,
                onSave = { app ->
                    scope.launch {
                        state.hideSheet()
                        handler.applyShortcutUpdate { _, _ -> ShortcutData(app) }
                    }
                },
                bottomSheetState = state.sheetState
            )
        }

        is ActionFactory -> {
            FolderNameEditorSheet(
                modifier = Modifier,
                folderName = type.folderName,
                onConfirm = { name ->
                    handler.folderNameValue = name
                    scope.launch { state.hideSheet() }
                }
            )
        }

        else -> Spacer(Modifier.height(1.dp))
    }
}
