package app.folder.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.chart.dispatch.ApplicationSelector
import app.chart.dispatch.ComposeCallbackProvider

import app.folder.coroutine.FolderWidgetViewModel

import app.widget3.WidgetViewModel

import app.charging.ActionLambda as CarActionLambda
import app.charging.ActionLambda as ChargingActionLambda

@Composable
fun FolderSheetLayout(
    viewModel: FolderWidgetViewModel,
    appearanceViewModel: WidgetViewModel,
    state: SheetStateHolder
) {
    val scope = rememberCoroutineScope()

    val appState = ComposeCallbackProvider.rememberAppState()

    // One dispatcher is kept per scope and state pair, and both sheet actions below share it.
    val actionDispatcher = remember(scope, state) {
        AgreementUpdateScope(scope, state, 1)
    }

    // The content follows state.type. Any type that has no sheet of its own draws a 1dp spacer,
    // because the sheet needs some content even when nothing is shown.
    when (val sheetState = state.type) {
        is UnitValue -> {
            ApplicationSelector(
                appState = appState,
                actionDispatcher = remember(actionDispatcher, viewModel) {
                    CarActionLambda(16, actionDispatcher, viewModel)
                },
                sheetState = state.sheetState
            )
        }

        is ActionFactory -> {
            FolderNameEditorSheet(
                folderName = sheetState.folderName,
                onChangeName = remember(actionDispatcher, viewModel, appearanceViewModel) {
                    ChargingActionLambda(actionDispatcher, viewModel, 10, appearanceViewModel)
                }
            )
        }

        else -> Spacer(Modifier.height(1.dp))
    }
}

@Composable
fun rememberFolderSheetState(): SheetStateHolder {
    // skipHalfExpanded makes the sheet open fully or stay hidden, with no half-open position.
    return rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
        .let {
            // Keyed on the sheet state, so the holder is rebuilt only when that state object
            // changes.
            remember(it) {
                SheetStateHolder(sheetState = it)
            }
        }
}
