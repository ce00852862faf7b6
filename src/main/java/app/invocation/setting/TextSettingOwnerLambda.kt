/*
 * Returns the text setting activity's view model store when kind is 0, and its default view model
 * creation extras for any other kind, typed as Any so one class serves both.
 */
package app.invocation.setting

import io.belvinor.android.box.ui.invocation.InvocationTextSettingActivity

internal class TextSettingOwnerLambda(
    private val activity: InvocationTextSettingActivity,
    private var kind: Int
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> { activity.viewModelStore }
            else -> { activity.defaultViewModelCreationExtras }
        }
    }
}
