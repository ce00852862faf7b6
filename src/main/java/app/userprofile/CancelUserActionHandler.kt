/*
 * Acts on the result of a click or a permission request for the user-cancellation and
 * background-permission dialogs, and chooses its behaviour by kind. The three untyped slots hold
 * different objects for each kind. Each invoke casts them, so the caller must pass the layout that
 * its kind expects. The secondary constructor always builds kind 3, which takes the last branch.
 */
package app.userprofile

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import app.actions.TrackerCloseAction
import auth.HttpFacade
import app.observable.MappedObservable
import defaults.DefaultCropSettings
import app.icon.AppIconUtils
import app.permission2.Permissions
import app.toast.ToastUtils
import app.explore3.DeviceUtils
import app.ui.list.SettingsLambda
import app.viewbinding.CameraBinding
import app.web.ActionSheetDialog
import app.web.PopupState
import app.bluetooth.ui2.RxMapper
import io.belvinor.android.box.data.LoginResponse
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView
import io.belvinor.android.box.ui.user.CancelUserDialogView
import java.util.ArrayList

class CancelUserActionHandler : (Any?) -> Unit {

    /**
     * If an object does not match its kind, the failure is a ClassCastException at invoke, not at
     * construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val checkRequired: Boolean
    val kind: Int

    constructor(kind: Int, first: Any?, second: Any?, third: Any?, checkRequired: Boolean) {
        this.kind = kind
        this.checkRequired = checkRequired
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Stores first = settings lambda, second = context, third = feedback lambda, which is the
     * layout the last branch reads.
     */
    constructor(
        checkRequired: Boolean,
        settingsAction: () -> Any?,
        feedbackAction: () -> Any?,
        context: Context
    ) : this(3, settingsAction, context, feedbackAction, checkRequired)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(result: Any?) {
        val context = second
        val feedbackAction = third
        val settingsAction = first
        val checkRequired = checkRequired
        when (kind) {
            0 -> {
                val bindings = settingsAction as CameraBinding
                val ctx = context as Context
                val dialog = feedbackAction as CancelUserDialogView
                val it = result as View
                // false is the checkbox step, where a ticked box opens a second confirmation
                // sheet. true sends the cancellation request directly.
                if (!checkRequired) {
                    // The confirmation checkbox must be ticked before the final dialog is shown.
                    if (!(bindings.contentView as CheckBox).isChecked) {
                        ToastUtils.show(ctx.getString(2131888133))
                        return
                    }
                    // The new view reuses the current dialog's confirm listener, so confirming
                    // there runs the same follow-up.
                    val confirmListener = dialog.cancelUserConfirmListener
                    val dialogHolder = CancelUserDialogView(ctx)
                    // When invoked on the popup state below, this callback's kind 2 sets
                    // anchorView to the new view.
                    val mv = CancelUserDialogCallback(dialogHolder, 2)
                    val cancellation = PopupState()
                    cancellation.title = ""
                    cancellation.items = ArrayList<Any?>()
                    cancellation.message = ""
                    cancellation.itemClickAction = SettingsLambda(4)
                    cancellation.scale = 16f
                    cancellation.cancelable = true
                    mv.invoke(cancellation)
                    val popup = ActionSheetDialog(ctx, cancellation)
                    // The new view's dismiss listener hands the sheet to TrackerCloseAction kind
                    // 0.
                    dialogHolder.dismissListener = { TrackerCloseAction(popup, 0).invoke() }
                    dialogHolder.cancelUserConfirmListener = confirmListener
                    popup.show()
                } else {
                    val request = DeviceUtils.composeWithContext(
                        HttpFacade.defaultClient.get(LoginResponse::class.java, "/v1/users/cancel/apply").build(),
                        ctx
                    )
                    // Kind 1 ignores the LoginResponse and calls this dialog's confirm listener.
                    // The other two handlers are DefaultCropSettings' empty ones.
                    val onSuccess = CancelUserDialogCallback(dialog, 1)
                    val consumer = RxMapper(onSuccess, 5)
                    MappedObservable(request, consumer, DefaultCropSettings.EMPTY_CONSUMER, DefaultCropSettings.EMPTY_ACTION).subscribe()
                }
                // Both paths reach this line, so the current dialog is dismissed whether the sheet
                // opened or the request was sent. Only the return for an unticked box skips it.
                dialog.dismissListener.invoke()
            }

            // Makes the same decision as the last branch, but here the slots hold the settings
            // lambda, the feedback lambda and this dialog, and the toast takes its context from
            // the dialog.
            2 -> {
                val settingsAction = settingsAction as () -> Any?
                val dialog = feedbackAction as BackgroundPermissionDialogView
                val feedbackAction = context as () -> Any?
                val permission = result as Permissions
                if (permission.allGranted) {
                    if (checkRequired) settingsAction.invoke() else feedbackAction.invoke()
                } else if (permission.anyNeverAsk) {
                    feedbackAction.invoke()
                } else {
                    val allowCrashLog = dialog.context
                    ToastUtils.show(allowCrashLog.getString(2131888138))
                }
            }

            else -> {
                val settingsAction = settingsAction as () -> Any?
                val feedbackAction = feedbackAction as () -> Any?
                val ctx = context as Context
                val permission = result as Permissions
                // Example: with checkRequired false and all permissions granted, the feedback
                // action runs, as it does for any never-ask denial. Only an ordinary denial shows
                // the toast.
                if (permission.allGranted) {
                    if (checkRequired) settingsAction.invoke() else feedbackAction.invoke()
                } else if (permission.anyNeverAsk) {
                    feedbackAction.invoke()
                } else {
                    ToastUtils.show(ctx.getString(2131888138))
                }
            }
        }
    }
}
