/*
 * Suspend block that hides the holder's bottom sheet. It then either dismisses once or, if nothing
 * was marked visible, sends a status broadcast when the companion-device cancel pref is on.
 */
package app.zentenix

import androidx.compose.runtime.MutableState
import app.bluetooth.popup.ZenteNixViewModel
import app.explore3.AppPrefs
import app.folder.settings.SheetStateHolder
import kotlinx.coroutines.CoroutineScope

class BottomSheetHideLambda(
    private val holder: SheetStateHolder,
    private val visibleState: MutableState<Boolean>,
    private val onDismiss: () -> Unit,
    private val viewModel: ZenteNixViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        holder.sheetState.hide()
        // The flag is cleared before onDismiss runs, so the dismiss callback fires only when the
        // flag changes from visible to hidden, not on a repeat call.
        if (visibleState.value) {
            visibleState.value = false
            onDismiss()
        } else {
            if (AppPrefs.getPref(
                    false,
                    "key_dynamic_island_cancel_notification_with_companion_device_service_is_open"
                )
            ) {
                ZenteNixViewModel.sendStatusBroadcast(true)
            }
        }
    }
}
