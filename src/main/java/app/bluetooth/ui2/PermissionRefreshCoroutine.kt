/*
 * Suspend lambda that reruns AgreementUpdateScope's kind 1 check and stores its Boolean result as
 * hasAllPermission in the view model's settings UI state.
 */
package app.bluetooth.ui2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PermissionRefreshCoroutine(val fragment: BluetoothFragment) : suspend (CoroutineScope) -> Unit {
    /** The coroutine-lambda form its callers build (AgreementUpdateScope 5: RefreshCoroutine(fragment, null)). */
    constructor(fragment: BluetoothFragment, completion: Continuation<*>?) : this(fragment)

    public override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val hasPermission = AgreementUpdateScope(fragment, 1)
        // The kind 1 call also refreshes the guide buttons and may clear the guide flag; the cast
        // holds because kind 1 always returns a Boolean.
        viewModel.mutableSettingUiState.value = viewModel.settingsUiState.value.copy(hasAllPermission = hasPermission.invoke() as Boolean)
    }
}
