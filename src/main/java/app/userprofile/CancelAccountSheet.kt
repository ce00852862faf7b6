package app.userprofile

import android.app.Dialog
import android.content.Context
import androidx.activity.findViewTreeOnBackPressedDispatcherOwner
import app.explore3.DeviceUtils
import app.ui.list.SettingsLambda
import app.user.UserSession
import app.util.format.LogoutEvent
import app.web.ActionSheetDialog
import app.web.PopupState
import app.widget9.WidgetManager
import io.belvinor.android.box.ui.user.CancelUserDialogView
import org.greenrobot.eventbus.EventBus

/**
 * Shows a bottom sheet that [configure] sets up (its content view, as the app's custom sheets do),
 * starting from the defaults every sheet of the app uses: no title, items or message, 16 dp
 * corners, cancelable. The edit-profile menu opens the account cancellation this way.
 */
internal fun DeviceUtils.launch(context: Context, configure: (PopupState) -> Any?): ActionSheetDialog {
    val state = PopupState()
    state.title = ""
    state.items = ArrayList<Any?>()
    state.message = ""
    state.itemClickAction = SettingsLambda(4)
    state.scale = 16f
    state.cancelable = true
    configure(state)
    val sheet = ActionSheetDialog(context, state)
    sheet.show()
    return sheet
}

/**
 * The content of the account cancellation sheet the edit-profile menu opens (its last item; the
 * menu passes kind 1). It is the cancel dialog with the agreement checkbox: ticking it and
 * confirming opens the final confirmation (CancelUserActionHandler 0), whose confirm sends the
 * cancel application; once it went through ([CancelUserDialogView.cancelUserConfirmListener]) the
 * user is logged out and the page closes, as the menu's logout does.
 */
class CancelAccountSheet(private val fragment: EditProfileFragment, private val kind: Int) : (PopupState) -> Unit {
    override fun invoke(state: PopupState) {
        // Flag 8 selects the variant with the agreement checkbox (not the final safety one).
        val view = CancelUserDialogView(fragment.requireContext(), 8)
        state.anchorView = view
        // The sheet is the dialog that hosts this view (a ComponentDialog registers itself as the
        // view tree's back-press owner), so cancelling closes that sheet.
        view.dismissListener = { (view.findViewTreeOnBackPressedDispatcherOwner() as? Dialog)?.dismiss() }
        view.cancelUserConfirmListener = {
            UserSession.Instance.userManager().logout()
            EventBus.getDefault().post(LogoutEvent())
            WidgetManager.refresh("delivery", null)
            fragment.finishActivity()
        }
    }
}
