/*
 * Builds the settings rows for the content types (music, notifications, life services,
 * notification clearing) and the screen that hosts them beside a bottom sheet. Each row gets its
 * state and update callbacks from the caller and keeps no state of its own, so a toggle shows a
 * change only after the caller passes the new value back in. Three rows take an enabled flag;
 * while it is false they show a warning item that calls SystemSettings.jumpToAccess instead of a
 * switch. The screen composable gives one view model, coroutine scope, sheet state, permission
 * request and open-selector flag to both the sheet content and the page content.
 */
package app.zentenix

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlinx.coroutines.launch
import app.chart.dispatch.rememberAppSelectorState
import settingitems.settingItemBackground
import settingitems.switchableHorizontalItem
import settingitems.warningHorizontalItem
import app.folder.settings.rememberFolderSheetState
import app.bluetooth.popup.ZenteNixViewModel
import io.belvinor.android.box.ui.bluetooth.BluetoothHeadsetActivity
import io.belvinor.android.box.ui.zenteNix.CancelNotificationConfigurationActivity
import io.belvinor.android.box.ui.zenteNix.NotificationConfigurationActivity
import io.belvinor.android.box.ui.zenteNix.PowerStateActivity

/**
 * Shows either the warning item or a tappable column. Tapping the column area opens
 * MusicTileConfigurationActivity, while the switch inside passes its new checked value to
 * updateMusicIsOpen.
 */
@Composable
@JvmName("musicSwitchSettingItem")
fun MusicSwitchSettingItem(
    modifier: Modifier,
    enabled: Boolean,
    isOpen: Boolean,
    isLyricOpen: Boolean,
    updateMusicIsOpen: (Boolean) -> Unit,
    updateMusicLyricIsOpen: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    // 用户未开启通知栏访问权限
    if (!enabled) {
        warningHorizontalItem(
            modifier = Modifier.clickable(onClick = {
                SystemSettings.jumpToAccess(context, SystemSettings.ACCESS_NOTIFICATION_SETTINGS_ACTION)
            }),
            img = R.drawable.ic_music,
            title = stringResource(R.string.dynamic_island_setting_type_music),
            subTitle = stringResource(R.string.permission_open),
            tip = "",
            showArrow = true,
        )
    } else {
        Column(
            modifier = Modifier.clickable(onClick = { MyActivityManager.startActivity(context, MusicTileConfigurationActivity::class.java) })
                .settingItemBackground(),
        ) {
            // 音乐播放
            switchableHorizontalItem(
                showDivider = false,
                img = R.drawable.ic_music,
                title = stringResource(R.string.dynamic_island_setting_type_music),
                checked = isOpen,
                onCheckedChange = { checked, _ -> updateMusicIsOpen(checked) },
            )
            // The lyric checkbox appears only while music is switched on. When isOpen turns false
            // the checkbox leaves the composition, and this row does not change isLyricOpen.
            if (isOpen && enabled) {
                Spacer(modifier = Modifier.padding(5.dp))
                CheckBoxItem(
                    stringResource(R.string.dynamic_island_setting_lyric),
                    isLyricOpen
                ) {
                    // Sends the flipped value, so with isLyricOpen = true a tap asks for false.
                    // The icon changes only when the caller recomposes with that value.
                    updateMusicLyricIsOpen(!isLyricOpen)
                }
            }
        }
    }
}

/**
 * Uses the same two-branch layout as the music row, but with a single switch. Tapping the column
 * opens NotificationConfigurationActivity.
 */
@Composable
@JvmName("notificationSwitchSettingItem")
fun NotificationSwitchSettingItem(
    modifier: Modifier,
    enabled: Boolean,
    isOpen: Boolean,
    updateNotificationIsOpen: (Boolean) -> Unit,
) {
    val context = LocalContext.current
    if (!enabled) {
        // 用户未开启通知栏访问权限
        warningHorizontalItem(
            modifier = Modifier.clickable(onClick = {
                SystemSettings.jumpToAccess(context, SystemSettings.ACCESS_NOTIFICATION_SETTINGS_ACTION)
            }),
            img = R.drawable.ic_notification,
            title = stringResource(R.string.notification_manager),
            subTitle = stringResource(R.string.permission_open),
            tip = "",
            showArrow = true,
        )
    } else {
        // 用户已开启通知栏访问权限
        Column(
            modifier = Modifier.clickable(onClick = {
                MyActivityManager.startActivity(context, NotificationConfigurationActivity::class.java)
            }).settingItemBackground()
        ) {
            switchableHorizontalItem(
                showDivider = false,
                img = R.drawable.ic_notification,
                title = stringResource(R.string.notification_manager),
                checked = isOpen,
                onCheckedChange = { checked, _ -> updateNotificationIsOpen(checked) }
            )
        }
    }
}

/**
 * This row has no enabled flag. It depends on the headset and charging features both being on, and
 * it hands onSwitch the switch's checked value and context as they arrive.
 */
@Composable
@JvmName("lifeServiceSwitchSettingItem")
fun LifeServiceSwitchSettingItem(
    isHeadsetOpen: Boolean,
    isChargingOpen: Boolean,
    isLifeServiceOpen: Boolean,
    onSwitch: (Boolean, Context) -> Unit
) {
    val context = LocalContext.current
    // 电池(充电状态)和耳机功能依赖开启并开启生活通知功能
    if (isHeadsetOpen && isChargingOpen) {
        switchableHorizontalItem(
            img = R.drawable.ic_lifes,
            title = stringResource(R.string.life_styles),
            subTitle = stringResource(R.string.dynamic_island_setting_wearable_mac_auto_fill),
            checked = isLifeServiceOpen,
            onCheckedChange = onSwitch
        )
        // Keyed on isLifeServiceOpen, so LifeServiceManager.setEnabled runs when this branch first
        // composes and again after each change of the flag. If either feature turns off, the
        // effect leaves the composition. Turning both back on runs it once more with the current
        // value.
        LaunchedEffect(isLifeServiceOpen) {
            LifeServiceManager.setEnabled(context, isLifeServiceOpen)
        }
    } else {
        // The click sends the user to the first missing feature. With both off, the headset page
        // opens. Only when the headset is on and charging is off does the power-state page open.
        warningHorizontalItem(
            modifier = Modifier.clickable(onClick = {
                if (!isHeadsetOpen) MyActivityManager.startActivity(context, BluetoothHeadsetActivity::class.java)
                else if (!isChargingOpen) MyActivityManager.startActivity(context, PowerStateActivity::class.java)
            }),
            img = R.drawable.ic_lifes,
            title = stringResource(R.string.life_styles),
            subTitle = stringResource(R.string.permission_open),
            tip = stringResource(R.string.dynamic_island_setting_life_service_type_warning),
            showArrow = true,
        )
    }
}

/**
 * A toggle passes two checks before any state update, and the subtitle text follows isOpen.
 */
@Composable
@JvmName("cancelNotificationSwitchSettingItem")
fun CancelNotificationSwitchSettingItem(
    modifier: Modifier,
    enabled: Boolean,
    isOpen: Boolean,
    updateCancelNotificationIsOpen: (Boolean) -> Unit,
    onRequestOverlay: () -> Unit,
    onRequestAccess: () -> Unit,
    cancelNotificationList: List<String>,
) {
    val context = LocalContext.current
    if (!enabled) {
        // 用户未开启通知栏访问权限
        warningHorizontalItem(
            modifier = Modifier.clickable(onClick = {
                SystemSettings.jumpToAccess(context, SystemSettings.ACCESS_NOTIFICATION_SETTINGS_ACTION)
            }),
            img = R.drawable.ic_clear_notification,
            title = stringResource(R.string.dynamic_island_setting_clear_notification),
            subTitle = stringResource(R.string.permission_open),
            tip = "",
            showArrow = true,
        )
    } else {
        // 用户已开启通知栏访问权限
        switchableHorizontalItem(
            modifier = Modifier.clickable(onClick = {
                MyActivityManager.startActivity(context, CancelNotificationConfigurationActivity::class.java)
            }),
            img = R.drawable.ic_clear_notification,
            title = stringResource(R.string.dynamic_island_setting_clear_notification),
            checked = isOpen,
            subTitle = stringResource(if (isOpen) R.string.dynamic_island_setting_clear_notification_sub_title_open else R.string.dynamic_island_setting_clear_notification_sub_title),
            onCheckedChange = { newValue, switchContext ->
                when {
                    // This check comes first, so without overlay permission onRequestOverlay runs
                    // and the list is not consulted. The same holds for switching off as well as
                    // on.
                    !PermissionHelper.canDrawOverlays(switchContext) -> onRequestOverlay()
                    // Example: with the overlay allowed and an empty cancelNotificationList,
                    // onRequestAccess runs and updateCancelNotificationIsOpen is not called, so
                    // isOpen is not changed by this tap.
                    cancelNotificationList.isEmpty() -> onRequestAccess()
                    else -> updateCancelNotificationIsOpen(newValue)
                }
            }
        )
    }
}

/**
 * A stateless checkbox row that draws the icon for isChecked. It reports taps through
 * onCheckedChange without a value, so the caller must flip the flag itself.
 */
@Composable
@JvmName("checkBoxItem")
fun CheckBoxItem(
    text: String,
    isChecked: Boolean,
    onCheckedChange: () -> Unit
) {
    // The clickable comes after the vertical padding in the modifier chain, so the 10dp above and
    // below lies outside the tap area.
    Row(
        modifier = Modifier.fillMaxWidth().padding(
            vertical = 10.dp
        ).clickable(onClick = { onCheckedChange() }),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = text,
            color = colorResource(R.color.text_primary),
            fontSize = 14.sp,
        )
        // Filling the width left after the text, with End arrangement, pushes the 20dp icon to the
        // right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
        ) {
            Image(
                painter = painterResource(if (isChecked) R.drawable.ic_check_box_checked else R.drawable.ic_check_box_un_check),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
            )
        }
    }
}

// 灵动岛内容
@Composable
fun ZenteNixTypeSwitchSetting(
    viewModel: ZenteNixViewModel = viewModel(),
    onFinish: () -> Unit,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Remembered so the flag survives recomposition; it starts false.
    val openAppSelector = remember { mutableStateOf(false) }
    val sheetState = rememberFolderSheetState()
    // Rebuilt on every recomposition from receiverPackages, with each package marked as selected.
    val appSelectorList = viewModel.receiverPackages.value.map {
        ApplicationData(it, isSelected = true)
    }
    val appSelectorData = rememberAppSelectorState(appSelectorList)

    // The handler is enabled only while the sheet is visible, so back first closes the sheet;
    // otherwise back is left to other handlers. hide() is a suspend call, hence the launch on the
    // remembered scope.
    BackHandler(sheetState.sheetState.isVisible) {
        coroutineScope.launch { sheetState.sheetState.hide() }
    }
    // Registers a launcher for IntentSender results and forwards each ActivityResult to
    // viewModel.onIntentSenderResult. It is a composable call, so it has to run here during
    // composition rather than inside requestPermission.
    val imagePickerLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) {
        viewModel.onIntentSenderResult(it)
    }
    // Captures context and the launcher in one lambda, so the sheet and the page start the same
    // request through viewModel.requestPermission.
    val requestPermission = {
        viewModel.requestPermission(context, imagePickerLauncher)
    }
    // Only the top corners of the sheet are rounded, at 20dp. Both slots receive the same
    // sheetState, coroutineScope, requestPermission and openAppSelector objects, which ties the
    // page and the sheet to shared state.
    ModalBottomSheetLayout(
        sheetState = sheetState.sheetState,
        sheetShape = RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp),
        sheetBackgroundColor = Color.White,
        sheetContent = {
            AppSelectorScreen(
                sheetState,
                appSelectorData,
                viewModel,
                coroutineScope,
                requestPermission,
                openAppSelector
            )
        },
        content = {
            ZenteNixTypeSwitchSettingDataController(
                onFinish,
                viewModel,
                coroutineScope,
                sheetState,
                requestPermission,
                context,
                openAppSelector
            )
        },
    )
}
