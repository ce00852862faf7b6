/*
 * Returns one of two objects owned by the activity: case 0 gives the ViewModel store, and every
 * other case gives the default creation extras.
 */
package app.drink

import io.belvinor.android.box.ui.drink.DrinkSettingActivity

class ActivityStoreProvider(
    private val activity: DrinkSettingActivity,
    private val caseId: Int,
) : () -> Any {

    override operator fun invoke(): Any {
        return when (caseId) {
            0 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
