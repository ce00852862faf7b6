/*
 * Shows one of two bottom sheets, or a 1 dp spacer, depending on the runtime type of the holder's
 * current `type`. An UnitValue shows the application selector, bound to the holder's modal sheet
 * state. An ActionFactory shows the folder-name editor, seeded with its folderName. Each sheet's
 * result goes to a callback built with `remember`. Every callback shares one
 * FolderActionDispatcher2, which is remembered against the coroutine scope and the holder.
 * rememberFolderSheetState builds the modal state that starts hidden and wraps it in a
 * SheetStateHolder, kept while that state object stays the same.
 */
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
import app.chart.dispatch.rememberAppSelectorState
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData

import app.folder.coroutine.FolderWidgetViewModel

import app.widget3.WidgetViewModel

import app.car.ActionLambda as CarActionLambda
import app.charging.ActionLambda as ChargingActionLambda

@Composable
fun FolderSheetLayout(
    viewModel: FolderWidgetViewModel,
    appearanceViewModel: WidgetViewModel,
    state: SheetStateHolder
) {
    val scope = rememberCoroutineScope()

    val appState = rememberAppSelectorState()

    // Because this is keyed on scope and state, a new dispatcher is made only when either one
    // changes. The callbacks below are keyed on the dispatcher, so they are rebuilt with it.
    val actionDispatcher = remember(scope, state) {
        FolderActionDispatcher2(scope, state, 1)
    }

    // Binding the subject to a local lets the ActionFactory branch read folderName through the
    // smart cast.
    when (val sheetState = state.type) {
        is UnitValue -> {
            ApplicationSelector(
                viewModel = appState,
                onSave = remember<(Any?) -> Any?>(actionDispatcher, viewModel) {
                    CarActionLambda(16, actionDispatcher, viewModel)
                } as (ApplicationData) -> Unit,
                bottomSheetState = state.sheetState
            )
        }

        is ActionFactory -> {
            FolderNameEditorSheet(
                modifier = Modifier,
                folderName = sheetState.folderName,
                onConfirm = remember<(Any?) -> Any?>(actionDispatcher, viewModel, appearanceViewModel) {
                    ChargingActionLambda(actionDispatcher, viewModel, 10, appearanceViewModel)
                } as (String) -> Unit
            )
        }

        else -> Spacer(Modifier.height(1.dp))
    }
}

@Composable
fun rememberFolderSheetState(): SheetStateHolder {
    // With skipHalfExpanded set, the sheet moves only between hidden and fully expanded.
    return rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
        .let {
            remember(it) {
                SheetStateHolder(sheetState = it)
            }
        }
}
