/*
 * Returns the activity's view model store when switchId is 0 or 2, and its default view model
 * creation extras for any other id.
 */
package app.renlevel

import io.belvinor.android.box.ui.renlevel.RenleVelSettingActivity

class ActivityStoreLambda(
    val activity: RenleVelSettingActivity,
    val switchId: Int
) : Function0<Any?> {
    override fun invoke(): Any {
        return when (switchId) {
            0, 2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
