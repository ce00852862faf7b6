@file:JvmName("BluetoothHeadsetKt")

package app.bluetooth.ui

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import app.widget.data.BluetoothAnimationDbData
import app.db.migration.WidgetRepository
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.bluetooth.BluetoothAdvancedSettingActivity
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import io.belvinor.android.box.widget.bluetooth.CommonBluetooth2x2Widget
import json.JsonUtils

/**
 * The headset popup's settings list (BluetoothHeadsetScreen passes every value and callback in
 * this order; LargeComposableWrapper restarts it with the same 31 arguments):
 * - the device row (the chosen device's name, or its custom name) opens the device list; the
 *   name row opens the custom name dialog;
 * - the popup switch: without all permissions a tap goes to the permission step; on a material
 *   still in preview ([isPreview]) switching on goes to the unlock ([showAdDialog]); else
 *   [toggleAnimation];
 * - while [isExpanded], the background permission tip ([onPermissionClick] / [onPermissionPage]);
 * - the popup kind (video or picture), its sound (only for a still picture), its theme, the
 *   enhanced connection switch, the re-matching, the advanced settings;
 * - the trailing row's text while [isOnTrailing];
 * - the home screen widget: edit, add, refresh.
 * [needShowAd] runs once when the list is shown (the page's unlock state is loaded again).
 */
@Composable
fun headsetSetting(
    modifier: Modifier,
    settingUiState: BluetoothSettingUiState,
    deviceName: String,
    customDeviceName: String,
    hasAllPermission: Boolean,
    staticImage: Boolean,
    enable: Boolean,
    isEnabled: Boolean,
    isExpanded: Boolean,
    toggleAnimation: (Boolean) -> Unit,
    needShowAd: () -> Unit,
    showAdDialog: () -> Unit,
    showDeviceSelectDialog: () -> Unit,
    onUploadAudioClick: () -> Unit,
    onPermissionClick: () -> Unit,
    onCustomDeviceNameClick: () -> Unit,
    onAdvancedClick: () -> Unit,
    onIntentToWidgetPage: () -> Unit,
    onPermissionPage: () -> Unit,
    isOnTrailing: Boolean,
    trailingContent: String,
    onClearWidgetClick: () -> Unit,
    currentTheme: String,
    showThemeSelectDialog: () -> Unit,
    onPreviewClick: () -> Unit,
    onCreateWidgetClick: () -> Unit,
    updateEnhancedStabilityIsClicked: (Boolean) -> Unit,
    onMatchingMode: () -> Unit,
    updateVideo: (Boolean) -> Unit,
    updateImage: (Boolean) -> Unit,
    isPreview: Boolean,
) {
    LaunchedEffect(Unit) {
        needShowAd()
    }
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 16.dp),
    ) {
        // The device: its name, or the prompt to pick one; with a device, the connect state.
        settingButton(
            Modifier,
            R.drawable.ic_arrow_right,
            deviceName.ifEmpty { stringResource(R.string.select_device) },
            showDeviceSelectDialog,
        )
        if (isEnabled) {
            Text(
                text = stringResource(R.string.bluetooth_connect_status),
                fontSize = 14.sp,
                color = colorResource(R.color.c_6D7077),
            )
        }
        settingButton(
            Modifier,
            R.drawable.ic_arrow_right,
            customDeviceName.ifEmpty { stringResource(R.string.custom_device_name_str) },
            onCustomDeviceNameClick,
        )
        switchRow(stringResource(R.string.module_theme_tab_bluetooth_name), enable) { checked ->
            if (!hasAllPermission) {
                onPermissionClick()
            } else if (checked && isPreview) {
                showAdDialog()
            } else {
                toggleAnimation(checked)
            }
        }
        if (isExpanded && !hasAllPermission) {
            settingButton(Modifier, R.drawable.ic_arrow_right, stringResource(R.string.need_background_permission)) {
                onPermissionClick()
                onPermissionPage()
            }
        }
        // The popup kind: a video, or a picture (GIF or still).
        switchRow(stringResource(R.string.video_text), settingUiState.windowType == "window_type_video") {
            updateVideo(it)
        }
        switchRow(stringResource(R.string.image_text), settingUiState.windowType == "window_type_gif") {
            updateImage(it)
        }
        if (staticImage) {
            settingButton(Modifier, R.drawable.ic_arrow_right, stringResource(R.string.bluetooth_upload_audio_title), onUploadAudioClick)
        }
        settingButton(
            Modifier,
            R.drawable.ic_arrow_right,
            stringResource(R.string.module_theme_tab_theme_name) + if (currentTheme.isEmpty()) "" else "  $currentTheme",
            showThemeSelectDialog,
        )
        settingButton(Modifier, R.drawable.ic_arrow_right, stringResource(R.string.page_preview), onPreviewClick)
        switchRow(stringResource(R.string.enhanced_mode_dialog_message), settingUiState.isEnhancedModeEnable) {
            updateEnhancedStabilityIsClicked(it)
        }
        settingButton(Modifier, R.drawable.ic_arrow_right, stringResource(R.string.bluetooth_connecting_msg), onMatchingMode)
        settingButton(Modifier, R.drawable.ic_arrow_right, stringResource(R.string.setting_action), onAdvancedClick)
        if (isOnTrailing) {
            Text(
                text = trailingContent,
                fontSize = 14.sp,
                color = colorResource(R.color.c_6D7077),
                modifier = Modifier.padding(vertical = 8.dp),
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        settingButton(Modifier, R.drawable.ic_arrow_right, stringResource(R.string.module_theme_tab_bluetooth_name), onIntentToWidgetPage)
        settingButton(Modifier, R.drawable.ic_arrow_right, stringResource(R.string.add_widget), onCreateWidgetClick)
        settingButton(Modifier, R.drawable.ic_arrow_right, stringResource(R.string.device_info_refreshed), onClearWidgetClick)
    }
}

/**
 * One row of the headset settings list: [text], then the [indicatorRes] image at the end (none for
 * 0); a tap runs [onClick]. ComposableWrapper 0 restarts it with the same four arguments.
 */
@Composable
fun settingButton(modifier: Modifier, indicatorRes: Int, text: String, onClick: () -> Unit) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.background_1))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            fontSize = 16.sp,
            color = colorResource(R.color.blue_1),
            modifier = Modifier.weight(1f),
        )
        if (indicatorRes != 0) {
            Image(
                painter = painterResource(id = indicatorRes),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
            )
        }
    }
}

@Composable
private fun switchRow(text: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 5.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(colorResource(R.color.background_1))
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            fontSize = 16.sp,
            color = colorResource(R.color.blue_1),
            modifier = Modifier.weight(1f),
        )
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}

/**
 * The popup sound sheet of the headset page (BluetoothHeadsetRoute): its one choice runs
 * [onUploadAudioClick] (the view model opens the audio picker, whose file reaches [updateAudio]);
 * the footer turns the sound off ([updateAudio] with ""), then the sheet closes.
 */
@Composable
fun uploadAudioDialog(
    isShow: Boolean,
    updateAudio: (String) -> Unit,
    onUploadAudioClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    if (isShow) {
        optionsDialog(
            isShow = true,
            onDismissCallback = onDismissRequest,
            title = stringResource(R.string.bluetooth_upload_audio_title),
            optionList = listOf(stringResource(R.string.bluetooth_upload_audio_action_text)),
            onOptionSelected = { onUploadAudioClick() },
            onCardClicked = {
                updateAudio("")
                onDismissRequest()
            },
        )
    }
}

/**
 * A theme of the theme list tried out: the headset popup window opens once with the current
 * device's name and its picked media in [theme] (the selected theme is not changed). Without the
 * overlay permission only the permission is asked for; without a current device nothing shows.
 */
fun previewTheme(context: Context, theme: String) {
    if (!ActivityLauncher.canDrawOverlay(context)) {
        ActivityLauncher.requestOverlayPermission(context)
        return
    }
    val device = JsonUtils.getImpl().fromJson(Bluetooth::class.java, AppPrefs.getPref("", "key_bluetooth_current_device"))
        ?.takeIf { it.address.isNotEmpty() } ?: return
    val row: BluetoothAnimationDbData =
        WidgetRepository.getInstance().db.bluetoothAnimationDao().findByAddress(device.address) ?: return
    ActivityLauncher.startWidgetFloatingWindow(
        context,
        row.videoPath,
        row.customDeviceName.ifEmpty { row.deviceName },
        0, 0, 0, 0, 0,
        row.windowType,
        row.imagePath,
        row.audioPath,
        theme,
        row.address,
    )
}

/**
 * The headset page's widget refresh: the placed bluetooth widgets drop the data they hold and
 * draw again.
 */
fun clearWidget(context: Context) {
    val widget = CommonBluetooth2x2Widget(context)
    widget.clearWidgetCache()
    widget.requestRender(null)
}

/** The headset page's add button: the launcher is asked to place the bluetooth widget. */
fun createWidget(context: Context) {
    val manager = AppWidgetManager.getInstance(context)
    if (manager.isRequestPinAppWidgetSupported) {
        manager.requestPinAppWidget(ComponentName(context, CommonBluetooth2x2Widget(context).provider.java), null, null)
    }
}

/** The background permission tip was opened: it is not shown expanded again. */
fun BluetoothSettingUiState.onPermissionClick() {
    AppPrefs.putPref("key_bluetooth_headset_bg_permission_tips_never_click", false)
}

/** Opens the headset popup's advanced settings page. */
fun BluetoothSettingUiState.onAdvancedSettingClick(context: Context) {
    context.startActivity(Intent(context, BluetoothAdvancedSettingActivity::class.java))
}
