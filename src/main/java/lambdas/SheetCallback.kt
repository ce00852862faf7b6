package lambdas

import androidx.compose.material.ModalBottomSheetState
import app.bluetooth.popup.BluetoothPopupViewModel
import app.bluetooth.ui.selectAppAndHide
import io.belvinor.android.box.ui.folder.ui.app_selector.ApplicationData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * What an app picked in a bottom sheet's app list does, chosen by [kind]:
 * 24 hides the sheet ([first]) and hands the app to [second] (the caller's callback);
 * 28 makes the app the bluetooth device's music app ([first] the popup view model) and hides the
 * sheet ([second]).
 */
@Suppress("UNCHECKED_CAST")
class SheetCallback(
    private val scope: CoroutineScope,
    private val first: Any?,
    private val kind: Int,
    private val second: Any?,
) : (Any?) -> Unit {
    override fun invoke(picked: Any?) {
        when (kind) {
            28 -> {
                val viewModel = first as BluetoothPopupViewModel
                val sheet = second as ModalBottomSheetState
                scope.launch { selectAppAndHide(viewModel, picked as ApplicationData, sheet) }
            }
            else -> {
                val sheet = first as ModalBottomSheetState
                val callback = second as (Any?) -> Unit
                scope.launch { sheet.hide() }
                callback(picked)
            }
        }
    }
}
