/*
 * Opens the dialogs used to edit an event, and kind picks which one. Kind 0 builds an action sheet
 * that hosts an EditEventModeDialogView with positive and negative options. Each option runs a
 * launcher of kind 1 or 2 through WidgetCallbackRunner, together with the sheet. Kinds 1 and 2
 * show the simple edit dialog with the same callback, passing false or true.
 */
package countdown.ui

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.actions.WidgetCallbackRunner
import app.ads.EditEventModeClickAction
import app.explore3.ImageHelper
import app.explore3.setClickListenerSafe
import app.ui.helpers2.DialogHelper
import app.ui.helpers2.showEditEventDialogSimple
import app.ui.list.SettingsLambda
import app.viewbinding.DialogHostBinding2
import app.web.ActionSheetDialog
import app.web.PopupState
import io.belvinor.android.box.ui.dialog.EditEventModeDialogView
import utils.DimenUtils
import java.util.ArrayList

class EditEventModeDialogLauncher(
    private val context: Context,
    private val callback: Function2<*, *, Unit>,
    private val kind: Int
) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // These launchers are built before the sheet so the view's handlers can capture
                // them, and they share this launcher's context and callback.
                val positiveLauncher = EditEventModeDialogLauncher(context, callback, 1)
                val negativeLauncher = EditEventModeDialogLauncher(context, callback, 2)
                val view = EditEventModeDialogView(context, null, 0)
                val binding = DialogHostBinding2.inflate(LayoutInflater.from(context), view)
                view.orientation = LinearLayout.VERTICAL
                val padding = DimenUtils.dpToPx(context, 20)
                view.setPadding(padding, padding, padding, padding)
                view.background = ImageHelper.roundRectDrawable(2131100884, 0, 12f, 0f)
                binding.layPositive.setClickListenerSafe(EditEventModeClickAction(view, 0))
                binding.layNegative.setClickListenerSafe(EditEventModeClickAction(view, 1))
                // Sheet that hosts the mode view
                val popupState = PopupState()
                popupState.title = ""
                popupState.items = ArrayList<Any?>()
                popupState.message = ""
                popupState.itemClickAction = SettingsLambda(4)
                popupState.scale = 16f
                popupState.cancelable = true
                // This runs before the dialog is built, so anything it sets on popupState is
                // already in place when the state goes to ActionSheetDialog.
                EditEventModeClickAction(view, 2).invoke(popupState)
                val dialog = ActionSheetDialog(context, popupState)
                view.onPositive = { WidgetCallbackRunner(positiveLauncher, dialog, 2).invoke() }
                view.onNegative = { WidgetCallbackRunner(negativeLauncher, dialog, 3).invoke() }
                dialog.show()
            }
            1 -> {
                DialogHelper.showEditEventDialogSimple(context, callback, false)
            }
            else -> {
                DialogHelper.showEditEventDialogSimple(context, callback, true)
            }
        }
    }
}
