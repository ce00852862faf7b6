/*
 * Returns an object from the activity, picked by kind on each call: the view-model store for kinds
 * 0 and 2, the default creation extras for 1 and any other value.
 */
package app.birth

import io.belvinor.android.box.ui.birth.BirthSettingActivity

class ActivityStoreProvider(
    private val activity: BirthSettingActivity,
    private val kind: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                activity.viewModelStore
            }

            1 -> {
                activity.defaultViewModelCreationExtras
            }

            2 -> {
                activity.viewModelStore
            }

            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }

}
