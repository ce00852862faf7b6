package app.bluetooth.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bluetooth.popup.BluetoothPopupViewModel
import io.belvinor.android.box.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The headset popup's advanced settings page (BluetoothAdvancedSetting's main content, under the
 * music-app sheet of ComposeLambdaHost 3):
 * - the enhanced-mode switch: [autoEvent] stores the new state for the current headset
 *   (ActionLambda 4); switching it on also opens the enhanced-mode dialog (the view model's
 *   trialState, as FlagSetter 1 sets it), which scans for the headset after [requestBle];
 * - the music app row: the chosen app's name; a tap opens the app sheet ([sheetState]), whose pick
 *   is stored and closes it (SheetCallback 28);
 * - the finish button, which closes the page ([finish]).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun AdvancedSettingSheet(
    finish: () -> Unit,
    requestBle: (() -> Unit) -> Unit,
    viewModel: BluetoothPopupViewModel,
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    autoEvent: (Boolean) -> Unit,
    context: Context,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.white))
            .padding(20.dp),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.enhanced_mode_dialog_message),
                fontSize = 16.sp,
                color = colorResource(R.color.blue_1),
                modifier = Modifier.weight(1f),
            )
            Switch(
                checked = viewModel.deviceFlagState.value,
                onCheckedChange = { checked ->
                    autoEvent(checked)
                    if (checked) {
                        viewModel.trialState.value = true
                    }
                },
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { coroutineScope.launch { sheetState.show() } }
                .padding(vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.select_app_switch),
                fontSize = 16.sp,
                color = colorResource(R.color.blue_1),
                modifier = Modifier.weight(1f),
            )
            Text(
                text = viewModel.musicAppState.value?.name ?: "",
                fontSize = 14.sp,
                color = colorResource(R.color.c_6D7077),
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(R.string.bluetooth_custom_setting_finish),
            fontSize = 16.sp,
            color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(colorResource(R.color.blue_1))
                .clickable(onClick = finish)
                .padding(vertical = 12.dp),
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
    ShowEnhancedModeDialog(requestBle)
}
