package app.zentenix

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.bluetooth.popup.ZenteNixViewModel
import app.chart.dispatch.AppSelectorState
import app.folder.settings.SheetStateHolder
import kotlinx.coroutines.CoroutineScope

// The two parts of the island type settings screen (ZenteNixTypeSwitchSetting) under the names
// that file calls them by; their bodies are the compiled lambdas BottomSheetContent and
// TypeSwitchSettingContent.

/** The app selector sheet: picks the apps whose notifications the island clears. */
@Composable
fun ColumnScope.AppSelectorScreen(
    sheetState: SheetStateHolder,
    appSelectorState: AppSelectorState,
    viewModel: ZenteNixViewModel,
    coroutineScope: CoroutineScope,
    onDismiss: () -> Unit,
    openAppSelector: MutableState<Boolean>,
) {
    val content = BottomSheetContent(sheetState, appSelectorState, viewModel, coroutineScope, onDismiss, openAppSelector)
    with(content) { this@AppSelectorScreen.invoke() }
}

/** The settings list below the toolbar: the notification, cancel, headset, charging, music and life items. */
@Composable
fun ZenteNixTypeSwitchSettingDataController(
    onFinish: () -> Unit,
    viewModel: ZenteNixViewModel,
    coroutineScope: CoroutineScope,
    sheetState: SheetStateHolder,
    requestPermission: () -> Unit,
    context: Context,
    openAppSelector: MutableState<Boolean>,
) {
    TypeSwitchSettingContent(
        onFinish,
        viewModel,
        coroutineScope,
        sheetState,
        requestPermission,
        context,
        openAppSelector,
    )()
}
