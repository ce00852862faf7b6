package app.widgets

import android.content.Context
import app.explore3.startTargetActivity
import io.belvinor.android.box.ui.utils.PermissionSettingActivity

/**
 * A no-argument action on a context, chosen by [kind]. Kind 29 is the charging animation page's
 * "permission details" button (ChargingAnimationRoute): the permission page opens on its default
 * list, the necessary permissions.
 */
class ContextAction(private val context: Context, private val kind: Int) : () -> Unit {
    override fun invoke() {
        startTargetActivity(context, PermissionSettingActivity::class, null)
    }
}
