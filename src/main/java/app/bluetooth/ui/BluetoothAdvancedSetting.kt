/*
 * Shows the advanced settings screen inside a modal bottom sheet layout. The sheet starts hidden
 * and has rounded top corners on a white background. The screen and the sheet content are built
 * with the same view model, coroutine scope and sheet state, so both refer to one sheet. The
 * caller's finish, enhanced-toggle and BLE-permission callbacks go only to the screen content.
 */
package app.bluetooth.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.bluetooth.popup.BluetoothPopupViewModel
import app.box.compose.ComposeLambdaHost

@Composable
fun BluetoothAdvancedSetting(
    viewModel: BluetoothPopupViewModel,
    onFinish: () -> Unit,
    onEnhancedToggle: (Boolean) -> Unit,
    onRequestBlePermission: (() -> Unit) -> Unit,
) {
    val context = LocalContext.current
    // One remembered scope is shared by the screen and the sheet content, so coroutines from
    // either side stay tied to this composition.
    val coroutineScope = rememberCoroutineScope()

    // With skipHalfExpanded set, showing the sheet goes straight to fully expanded instead of
    // stopping half open.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
    )
    // The sheet content and the screen underneath are separate slots, but both are driven by the
    // single sheetState above.
    ModalBottomSheetLayout(
        sheetContent = {
            // ComposeLambdaHost 3 is this sheet's content (scope, view model, sheet state).
            ComposeLambdaHost(
                coroutineScope,
                viewModel,
                3,
                sheetState,
            ).invoke(this, currentComposer, 0)
        },
        sheetState = sheetState,
        sheetShape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
        sheetBackgroundColor = Color.White,
        content = {
            AdvancedSettingSheet(
                finish = onFinish,
                requestBle = onRequestBlePermission,
                viewModel = viewModel,
                coroutineScope = coroutineScope,
                sheetState = sheetState,
                autoEvent = onEnhancedToggle,
                context = context
            )
        },
    )
}
