/*
 * Runs a two-stage permission flow as a no-argument function. With kind 0 it asks DialogHelper for
 * media permissions and passes a kind-1 copy of itself as the continuation. Any other kind
 * requests PermissionUtils.requiredPermissions from the hosting activity, then runs an
 * ActionLambda built from host, tag and label.
 */
package app.hybrid

import androidx.appcompat.app.AppCompatActivity
import app.charging.ActionLambda
import app.actions.ItemClickDispatcher
import app.alvadex.PictureCallbacks
import app.ui.helpers2.DialogHelper
import app.explore3.PermissionUtils
import app.explore3.DeviceUtils
import app.hybrid.bridge.HybridActionHolder

class PermissionRequestAction(private val host: HybridActionHolder, private val tag: String, private val label: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> DialogHelper.requestMediaPermissions(host.host.context, PermissionRequestAction(host, tag, label, 1))
            else -> {
                // The cast throws if no activity is found or if it is not an AppCompatActivity.
                val activity = DeviceUtils.getActivity(host.host.context) as AppCompatActivity
                val requester = DialogHelper.createActivityPermissionRequester(activity)
                // Only continues once every requested permission has been granted
                requester.requestAll(*PermissionUtils.requiredPermissions)
                    .filter(PictureCallbacks(16))
                    .subscribe(ItemClickDispatcher(ActionLambda(host, tag, label, 22), 4))
            }
        }
    }
}
