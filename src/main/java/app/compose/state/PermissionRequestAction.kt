/*
 * Builds a no-argument click handler that calls onGranted when the permission is already granted,
 * and otherwise sends the user to a grant path chosen by permissionType. Types 0, 1 and 2 go to
 * the accessibility tutorial, the background settings or the auto-start settings. Any other value
 * builds a permission hint view and shows it inside an action sheet dialog. For that case the
 * popup state is filled in first, then the dialog is built from it, and then the view's listeners,
 * title and message are set.
 */
package app.compose.state

import android.content.Context
import app.actions.BundleEntry
import app.actions.PermissionDialogBlock
import app.actions.PermissionMessageBuilder
import app.explore3.ActivityLauncher
import app.ui.helpers2.DialogHelper
import app.ui.list.SettingsLambda
import app.web.ActionSheetDialog
import app.web.PopupState
import io.belvinor.android.box.R
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView

class PermissionRequestAction(
    private val isGranted: Boolean,
    private val onGranted: () -> Unit,
    private val context: Context,
    private val permissionType: Int,
) : () -> Unit {
    override fun invoke() {
        // Every branch checks isGranted first, so a granted permission never opens any UI,
        // whatever the type.
        when (permissionType) {
            0 -> {
                if (isGranted) {
                    onGranted()
                } else {
                    DialogHelper.showAccessibilityTutorialIfNeeded(context)
                }
            }

            1 -> {
                if (isGranted) {
                    onGranted()
                } else {
                    ActivityLauncher.openBackgroundSettings(context)
                }
            }

            2 -> {
                if (isGranted) {
                    onGranted()
                } else {
                    ActivityLauncher.openAutoStartSettings(context)
                }
            }

            else -> {
                if (isGranted) {
                    onGranted()
                } else {
                    val hintView = BackgroundPermissionDialogView(context)
                    // The block fills in the popup state before the dialog is built from it.
                    val popupState = PopupState().apply {
                        title = ""
                        items = ArrayList()
                        message = ""
                        itemClickAction = SettingsLambda(4)
                        scale = 16f
                        cancelable = true
                    }
                    PermissionDialogBlock(hintView, 1).invoke(popupState)
                    val sheetDialog = ActionSheetDialog(
                        context,
                        popupState,
                    )
                    // The confirm and cancel listeners capture the same sheetDialog and differ
                    // only in the trailing code, 1 for confirm and 2 for cancel.
                    hintView.setConfirmClickListener(
                        BundleEntry(
                            sheetDialog,
                            context,
                            1,
                        ),
                    )
                    hintView.setCancelClickListener(
                        BundleEntry(
                            sheetDialog,
                            context,
                            2,
                        ),
                    )
                    hintView.setTitle(hintView.context.getString(R.string.alert_window_permission_title))
                    hintView.setContentSpanBuilder(
                        PermissionMessageBuilder(
                            context,
                            hintView,
                            1,
                        ),
                    )
                    // render() is called only after the title, both listeners and the span builder
                    // are set, and before the dialog is shown.
                    hintView.render()
                    sheetDialog.show()
                }
            }
        }
    }
}
