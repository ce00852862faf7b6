package app.userprofile

/*
 * Case 1 of app.userprofile.CancelUserActionHandler (the merged-lambda class), moved out of its
 * `when (kind)`: nothing in the tree constructs a CancelUserActionHandler of kind 1 (the one
 * constructor call, CancelUserDialogView's OK button, passes kind 0; the secondary constructor
 * gives kind 3 and nothing calls it; ItemClickDispatcher and CallbackAdapter only cast and invoke).
 * It is written against members that stand nowhere in the tree: app.tracking.EventTracker,
 * app.tracking.params.TrackParamsLambda (kinds 6, 7) and AppIconUtils.openWithItems / AppIconUtils.open
 * (what is opened after the permission is granted, never stated).
 * The case lines stand as they were, in one private function.
 */

import androidx.fragment.app.FragmentActivity
import app.icon.AppIconUtils
import app.permission2.Permissions
import app.tracking.EventTracker
import app.tracking.params.TrackParamsLambda
import java.util.ArrayList

@Suppress("UNCHECKED_CAST")
private fun cancelUserActionHandlerCase1(
    result: Any?,
    settingsAction: Any?,
    context: Any?,
    feedbackAction: Any?,
    checkRequired: Boolean,
): Unit = run {
            // case 1
                val activity = settingsAction as FragmentActivity
                val params = context as ArrayList<*>
                val settingsAction = feedbackAction as (Any?) -> Any?
                val permission = result as Permissions
                // Denied permissions that can still be asked again do nothing here; only permanent
                // denial redirects to app settings.
                if (permission.allGranted) {
                    EventTracker.track(null, TrackParamsLambda(6))
                    // checkRequired selects whether the item list is passed along when opening.
                    if (checkRequired) AppIconUtils.openWithItems(activity, params, settingsAction) else AppIconUtils.open(activity, settingsAction)
                } else if (permission.anyNeverAsk) {
                    EventTracker.track(null, TrackParamsLambda(7))
                    AppIconUtils.openAppSettings(activity)
                }
}
