/*
 * Shows an application selector inside a column, with the reset hint, the holder's sheet state and
 * auto-detection turned on. The selector's own cancelable is always false, whatever value the
 * cancelable argument has. When an app is detected, the selector starts the permission dialog flow
 * through OnShowPermissionDialog.
 */
package app.compose.state

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.chart.dispatch.AppSelectorState
import app.chart.dispatch.ApplicationSelector
import app.folder.settings.SheetStateHolder
import io.belvinor.android.box.R
import island.IslandViewModel
import kotlinx.coroutines.CoroutineScope
import permissiondialog.OnShowPermissionDialog

@Composable
internal fun ColumnScope.PermissionSheetContent(
    sheetHolder: SheetStateHolder,
    content: AppSelectorState,
    permissionController: IslandViewModel,
    label: String,
    cancelable: Boolean,
    scope: CoroutineScope,
    visibleState: MutableState<Boolean>
) {
    val sheetState = sheetHolder.sheetState
    val hintText = stringResource(R.string.permission_reset_hint)
    ApplicationSelector(
        hint = hintText,
        content = content,
        onDetected = remember(permissionController, label, cancelable, scope, sheetHolder) {
            OnShowPermissionDialog(permissionController, visibleState, label, cancelable, scope, sheetHolder)
        },
        autoDetectEnabled = true,
        cancelable = false,
        sheetState = sheetState
    )
}
