/*
 * Dismisses the action sheet, then asks for runtime permissions through a requester bound to the
 * activity. Kind 0 asks for the camera, and any other kind asks for the read-media and
 * write-storage sets in one request. The result stream is subscribed with an ItemClickDispatcher
 * wrapping a PermissionDialogAction built from the same callback and view, so the outcome reaches
 * them through that chain.
 */
package app.actions

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.explore3.PermissionUtils
// The subscribe-with-callbacks observable (source, onNext, onError, onComplete).
import app.observable.MappedObservable as ObservableSubscription
import app.eventbus.DefaultCropSettings
import app.ui.helpers2.DialogHelper
import app.web.ActionSheetDialog
import io.belvinor.android.box.ui.dialog.BackgroundPermissionDialogView

// Closes the dialog and requests the permissions that belong to the chosen kind.
class PermissionRequestAction(
    private val onDone: ActionSheetDialog,
    private val context: Context,
    private val callback: Function0<Any?>,
    private val view: BackgroundPermissionDialogView,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any {
        val mapper = DefaultCropSettings.converter
        val scheduler = DefaultCropSettings.scheduler
        when (kind) {
            0 -> {
                onDone.dismiss()
                // The context must be an AppCompatActivity, or this cast throws after the dialog
                // has already been dismissed.
                val requester = DialogHelper.createActivityPermissionRequester(context as AppCompatActivity)
                ObservableSubscription(requester.request("android.permission.CAMERA"), ItemClickDispatcher(PermissionDialogAction(callback, view, 1), 2), scheduler, mapper).subscribe()
            }
            else -> {
                onDone.dismiss()
                val requester = DialogHelper.createActivityPermissionRequester(context as AppCompatActivity)
                // Both permission arrays are spread into a single vararg call, so the user sees
                // one combined request.
                ObservableSubscription(requester.requestAll(*PermissionUtils.getReadMediaPermissions(), *PermissionUtils.getWriteStoragePermissions()), ItemClickDispatcher(PermissionDialogAction(callback, view, 0), 0), scheduler, mapper).subscribe()
            }
        }
        return Unit
    }
}
