package app.bluetooth.ui2

import kotlinx.coroutines.CoroutineScope

class PermissionRefreshCoroutine(val fragment: BluetoothFragment) : suspend (CoroutineScope) -> Unit {
    public override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val hasPermission = AgreementUpdateScope(fragment, 1)
        // The cast holds because kind 1 always returns a Boolean; this also refreshes the guide
        // buttons.
        viewModel.mutableSettingUiState.value = viewModel.settingsUiState.value.copy(hasAllPermission = hasPermission.invoke() as Boolean)
    }
}
