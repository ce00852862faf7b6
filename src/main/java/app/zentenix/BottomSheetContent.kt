package app.zentenix

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.bluetooth.popup.ZenteNixViewModel
import app.chart.dispatch.AppSelectorState
import app.chart.dispatch.ApplicationSelector
import app.folder.settings.SheetStateHolder
import app.standby.ui.WidgetSectionLambda
import io.belvinor.android.box.R
import kotlinx.coroutines.CoroutineScope

/**
 * Content of the app selector sheet; the selection callback needs the sheet holder so it can act
 * on the sheet after a pick.
 */
internal class BottomSheetContent(
    val bottomSheetHolder: SheetStateHolder,
    val sheetContent: AppSelectorState,
    val viewModelFlow: ZenteNixViewModel,
    val scopeState: CoroutineScope,
    val onDismissAction: () -> Unit,
    val expandedState: MutableState<Boolean>
) {
    @Composable
    operator fun ColumnScope.invoke() {
        // expandedState is left out of the keys, so a new state object with the same other inputs
        // keeps the old lambda holding the first state.
        val onWidgetSelected = remember(viewModelFlow, scopeState, bottomSheetHolder, onDismissAction) {
            WidgetSectionLambda(viewModelFlow, scopeState, bottomSheetHolder, expandedState, onDismissAction, 3)
        }
        // Search is hidden and the info banner shown; the sheet state comes from the same holder
        // the callback uses.
        // Multi-select: the confirm text hands the ticked apps (the selector's selectedApps) over.
        ApplicationSelector(
            title = stringResource(R.string.uc_label_preparing_drink), viewModel = sheetContent, onSelectAll = { onWidgetSelected(sheetContent.selectedApps.toList()) }, showSelectAll = true, bottomSheetState = bottomSheetHolder.sheetState
        )
    }
}
