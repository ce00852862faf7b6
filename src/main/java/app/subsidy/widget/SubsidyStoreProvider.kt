/*
 * Supplies the activity's ViewModelStore for kind 0 and its default CreationExtras for any other
 * kind, each read at invoke time.
 */
package app.subsidy.widget

import io.belvinor.android.box.ui.subsidy.SubsidySettingActivity

class SubsidyStoreProvider(
    val activity: SubsidySettingActivity,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
