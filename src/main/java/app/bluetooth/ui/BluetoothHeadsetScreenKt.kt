/*
 * Wires a Bluetooth headset settings feature into Compose through two composables.
 * BluetoothHeadsetRoute collects the view model's settings, trail, dialog and guide flows as
 * lifecycle-aware State holders. It drives each dialog from a flag in the dialog state and routes
 * dialog callbacks back to view model methods. It then hosts a NavHost whose start destination
 * comes from guideFlow and whose graph receives those State holders. BluetoothHeadsetScreen takes
 * plain state objects, derives display values such as the current theme name, and forwards
 * everything to headsetSetting.
 */
package app.bluetooth.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import io.belvinor.android.box.ui.bluetooth.compose.Bluetooth
import app.bluetooth.popup.BluetoothHeadsetViewModel
import app.norsavio.NorsaVioThemes
import app.ui.helpers2.DialogHelper
import io.belvinor.android.box.R

/**
 * Every dialog is composed on each recomposition and gets its visibility from a boolean in
 * dialogUiState, so opening or closing one means changing that flag in the view model.
 */
@Composable
fun BluetoothHeadsetRoute(
    modifier: Modifier,
    viewModel: BluetoothHeadsetViewModel,
    getBoundedDeviceList: (List<Bluetooth>) -> Unit,
    onIntentToWidgetPage: () -> Unit,
    onAdvancedSettingClick: () -> Unit,
    onRefreshBluetoothDevice: () -> Unit,
    checkBluetoothPermission: (String?) -> Unit,
    checkSettingCanDrawOverlays: (String?) -> Unit,
) {
    // rememberNavController returns the same controller across recompositions, so navigation state
    // survives state changes.
    val navHostController = rememberNavController()
    val sheetState = viewModel.sheetState
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED. The State
    // holders themselves, not their values, go to the nav graph, so composables there that read
    // .value recompose on their own updates.
    val pageUiStateCollector =
        viewModel.settingsUiState.collectAsStateWithLifecycle()
    val pageControllerStateCollector =
        viewModel.trailUiState.collectAsStateWithLifecycle()
    val uiStateCollector = viewModel.dialogUiState.collectAsStateWithLifecycle()
    val guideUiStateCollector =
        viewModel.guideUiState.collectAsStateWithLifecycle()
    // Captured here because the lambdas below run later, outside composition, and need the context
    // for upload, import, theme preview and guide navigation.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentRouteState = viewModel.guideFlow.collectAsStateWithLifecycle()
    // showDisclaimer receives the selected device's address, or null when no device is selected.
    showDeviceSelectDialog(
        uiStateCollector.value.showDeviceSelectDialog,
        pageUiStateCollector.value.pairedDevices,
        onClick = {
            viewModel.selectDevice(it)
        },
        onRefresh = onRefreshBluetoothDevice,
        // the view model's hideBluetoothDialog clears showDeviceSelectDialog
        onDismissRequest = viewModel::hideBluetoothDialog,
        showDisclaimer = pageUiStateCollector.value.selectedBluetoothDevice?.address
    )

    uploadAudioDialog(
        uiStateCollector.value.showUploadMediaDialog,
        updateAudio = viewModel::updateAudio,
        onUploadAudioClick = {
            viewModel.onUploadAudio(context)
        }, onDismissRequest = viewModel::dismissUploadMediaDialog
    )

    // onConfirm receives the entered text and passes it, together with the context, to
    // onImportWindow.
    DialogHelper.SimpleInputDialog(
        show = uiStateCollector.value.showImportWindowDialog,
        title = stringResource(id = R.string.import_address_str),
        confirmText = stringResource(id = R.string.import_address_str),
        onConfirm = {
            viewModel.onImportWindow(context, it)
        },
        onDismiss = viewModel::dismissImportWindowDialog
    )

    customTextFieldDialog(
        title = stringResource(id = R.string.custom_device_name_str),
        message = stringResource(id = R.string.custom_device_name_title),
        // the view model's resetUiFlags clears showCustomDeviceNameDialog
        onDismiss = viewModel::resetUiFlags,
        onConfirm = viewModel::onCustomDeviceNameChanged,
        show = uiStateCollector.value.showCustomDeviceNameDialog
    )

    // The current theme key from the settings state is passed alongside the full theme list so the
    // dialog can relate the two.
    showThemeSelectDialog(
        uiStateCollector.value.showThemeSelectDialog,
        pageUiStateCollector.value.theme, NorsaVioThemes.themes as List<Triple<String, String, Int>>,
        {
            // Previewing a theme goes straight to previewTheme and does not reach the view model,
            // so the selected theme stays unchanged until onItemClick fires.
            previewTheme(context, it)
        },
        onDismiss = viewModel::dismissThemeSelectDialog,
        onItemClick = {
            viewModel.updateTheme(it)
        },
    )

    // Address and name are read directly from the view model's sheetState rather than from a
    // collected flow, so their values are those present when this composes.
    showMatchingBluetoothDialog(
        uiStateCollector.value.showMatchingDialog,
        onShow = {},
        sheetState.address, sheetState.name, onDismiss = {
            viewModel.hideMatchingDialog()
        },
    )

    // The NavHost's start destination is whatever guideFlow currently holds.
    val routeState = currentRouteState.value
    NavHost(
        navController = navHostController,
        startDestination = routeState,
        builder = {
            // the graph gets the route's modifier
            bluetoothNavGraph(
                context, viewModel,
                guideUiStateCollector,
                getBoundedDeviceList,
                lifecycleOwner,
                checkBluetoothPermission,
                checkSettingCanDrawOverlays,
                modifier,
                onIntentToWidgetPage,
                onAdvancedSettingClick,
                onIntentToGuidePage = {
                    viewModel.onIntentToGuidePage(context)
                },
                pageUiStateCollector, pageControllerStateCollector
            )
        }
    )
}

/**
 * Stateless counterpart of the route that holds no flows. It unpacks the settings and trail state
 * into locals and hands them, with the callbacks, to headsetSetting.
 */
@Composable
fun BluetoothHeadsetScreen(
    modifier: Modifier,
    settingUiState: BluetoothSettingUiState,
    trailUiState: BluetoothTrailUiState,
    isEnabled: Boolean,
    isExpanded: Boolean,
    onIntentToWidgetPage: () -> Unit,
    onAdvancedSettingClick: () -> Unit,
    toggleAnimation: (Boolean) -> Unit,
    needShowAd: () -> Unit,
    showAdDialog: () -> Unit,
    showDeviceSelectDialog: () -> Unit,
    onUploadAudioClick: () -> Unit,
    onPermissionClick: () -> Unit,
    onCustomDeviceNameClick: () -> Unit,
    showThemeSelectDialog: () -> Unit,
    updateEnhancedStabilityIsClicked: (Boolean) -> Unit,
    onMatchingMode: () -> Unit,
    updateVideo: (Boolean) -> Unit,
    updateImage: (Boolean) -> Unit,
    isPreview: Boolean,
) {

    val context = LocalContext.current
    val staticImage = settingUiState.isStaticImage()
    val trailingContent = trailUiState.content
    val isOnTrailing = trailUiState.isOnTrailing
    val deviceName = settingUiState.deviceName
    val hasAllPermission = settingUiState.hasAllPermission
    val customDeviceName = settingUiState.customDeviceName
    val enable = settingUiState.enable
    val theme = settingUiState.theme
    // name of the theme matching the current setting, or empty when none matches
    val currentTheme =
        (NorsaVioThemes.themes as List<Triple<String, String, Int>>).filter { it.first == theme }.takeIf { it.isNotEmpty() }
            ?.map { it.second }?.firstOrNull() ?: ""
    // Most arguments are positional, so reordering headsetSetting's parameters would silently pass
    // the wrong values.
    headsetSetting(
        modifier, settingUiState,
        deviceName, customDeviceName,
        hasAllPermission, staticImage,
        enable, isEnabled, isExpanded, toggleAnimation, needShowAd, showAdDialog,
        showDeviceSelectDialog, onUploadAudioClick,
        onPermissionClick = {
            settingUiState.onPermissionClick()
            onPermissionClick()
        },
        onCustomDeviceNameClick,
        {
            // This lambda uses the settings state's handler with the context, while the caller's
            // onAdvancedSettingClick is passed separately as the next-but-one argument.
            settingUiState.onAdvancedSettingClick(context)
        },
        onIntentToWidgetPage,
        onAdvancedSettingClick,
        isOnTrailing, trailingContent,
        onClearWidgetClick = {
            clearWidget(context)
        },
        currentTheme,
        showThemeSelectDialog,
        onPreviewClick = {
        }, onCreateWidgetClick = {
            createWidget(context)
        },
        updateEnhancedStabilityIsClicked, onMatchingMode,
        updateVideo,
        updateImage, isPreview
    )
}
