package app.bluetooth.ui

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.bluetooth.popup.BluetoothHeadsetViewModel
import app.bluetooth.popup.BluetoothHelper
import app.bluetooth.popup.toBluetoothModel
import app.explore3.ActivityLauncher
import app.explore3.AppPrefs
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth

/**
 * The headset page's two routes (BluetoothHeadsetRoute's NavHost starts on the view model's
 * guideFlow: "guide" while the set-up guide still needs showing, else "bluetooth"):
 * - "guide": one step of the guide at a time (title, picture, preview video, step count); next
 *   does what the step asks (the preview is marked seen, the overlay permission goes through
 *   [checkSettingCanDrawOverlays], the other permissions open the app's settings, the device step
 *   hands the bonded devices to [getBoundedDeviceList]) and marks it done; after the last step, or
 *   on skip, the guide is dismissed.
 * - "bluetooth": BluetoothHeadsetScreen on the page's states, with the view model's actions; on
 *   entry the paired devices are loaded ([checkBluetoothPermission]).
 */
fun NavGraphBuilder.bluetoothNavGraph(
    context: Context,
    viewModel: BluetoothHeadsetViewModel,
    guideUiState: State<GuideUiState>,
    getBoundedDeviceList: (List<Bluetooth>) -> Unit,
    lifecycleOwner: LifecycleOwner,
    checkBluetoothPermission: (String?) -> Unit,
    checkSettingCanDrawOverlays: (String?) -> Unit,
    modifier: Modifier,
    onIntentToWidgetPage: () -> Unit,
    onAdvancedSettingClick: () -> Unit,
    onIntentToGuidePage: () -> Unit,
    settingUiState: State<BluetoothSettingUiState>,
    trailUiState: State<BluetoothTrailUiState>,
) {
    composable("guide") {
        val state = guideUiState.value
        val feature = state.events.firstOrNull { !it.done }?.feature
        renderGuide(
            uiState = NewBeeGuideUiState(
                subtitle = state.getTitle(context),
                guideSrc = state.getIconRes(),
                buttonText = stringResource(if (state.needsPermission()) R.string.go_setting else R.string.confirm),
                currentIndex = state.getCurrentIndex(),
                totalCount = state.events.size,
                canJump = true,
                onJump = viewModel::dismissGuide,
                onNextClick = {
                    runGuideStep(context, feature, getBoundedDeviceList, checkSettingCanDrawOverlays)
                    completeGuideStep(viewModel, feature)
                },
                guideVideoSrc = state.getPreviewVideoPath(),
                needAdVideoIcon = false,
            ),
        )
    }
    composable("bluetooth") {
        LaunchedEffect(Unit) {
            checkBluetoothPermission("bluetooth")
        }
        BluetoothHeadsetScreen(
            modifier = modifier,
            settingUiState = settingUiState.value,
            trailUiState = trailUiState.value,
            isEnabled = viewModel.isDeviceConnected.value,
            isExpanded = viewModel.bgPermissionTipsNeverClicked.value,
            onIntentToWidgetPage = onIntentToWidgetPage,
            onAdvancedSettingClick = onAdvancedSettingClick,
            toggleAnimation = { enabled ->
                if (enabled && !Settings.canDrawOverlays(context)) {
                    checkSettingCanDrawOverlays("bluetooth")
                }
                viewModel.setBluetoothEnabled(enabled)
            },
            needShowAd = viewModel::refreshUserInfo,
            showAdDialog = { viewModel.maybeStartFreeTrial(AppPrefs.isBluetoothHeadsetReady()) },
            showDeviceSelectDialog = viewModel::showPermissionTips,
            onUploadAudioClick = viewModel::showUploadMediaDialog,
            onPermissionClick = {
                viewModel.bgPermissionTipsNeverClicked.value = false
                onIntentToGuidePage()
            },
            onCustomDeviceNameClick = viewModel::showCustomDeviceNameDialog,
            showThemeSelectDialog = viewModel::showThemeSelectDialog,
            updateEnhancedStabilityIsClicked = viewModel::updateEnhancedMode,
            onMatchingMode = viewModel::showMatchingDialog,
            updateVideo = { if (it) viewModel.selectWindowType("window_type_video") },
            updateImage = { if (it) viewModel.selectWindowType("window_type_gif") },
            isPreview = false,
        )
    }
}

/** What the guide's next button does for the current step ([feature]) before it is marked done. */
@SuppressLint("MissingPermission")
private fun runGuideStep(
    context: Context,
    feature: FeatureType?,
    getBoundedDeviceList: (List<Bluetooth>) -> Unit,
    checkSettingCanDrawOverlays: (String?) -> Unit,
) {
    when (feature) {
        FeatureType.Preview -> AppPrefs.putPref("key_bluetooth_guide_has_shown", true)
        FeatureType.BluetoothDeviceSelect ->
            runCatching { BluetoothHelper.getAdapter()?.bondedDevices?.map { it.toBluetoothModel() } }
                .getOrNull()?.let(getBoundedDeviceList)
        FeatureType.FloatingWindowPermission, FeatureType.OverplayPermission -> checkSettingCanDrawOverlays("guide")
        FeatureType.AutoStartPermission, FeatureType.BackgroundStartPermission, FeatureType.ShowLockViewPermission ->
            ActivityLauncher.openAppSettings(context)
        else -> Unit
    }
}

/** Marks the current guide step done; after the last one the guide is dismissed. */
private fun completeGuideStep(viewModel: BluetoothHeadsetViewModel, feature: FeatureType?) {
    val state = viewModel.mutableGuideState.value
    val updated = state.copy(events = state.mapEvents { (it.feature == feature) to true })
    viewModel.mutableGuideState.value = updated
    if (updated.allEventsDone()) {
        viewModel.dismissGuide()
    }
}
