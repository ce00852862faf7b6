/*
 * Returns a value from the activity each time it is invoked: kinds 0 and 2 give its
 * viewModelStore, and every other kind gives its defaultViewModelCreationExtras.
 */
package app.widget4

import io.belvinor.android.box.ui.dailymood.DailyMoodSettingActivity

class ActivityStoreAccessor(val activity: DailyMoodSettingActivity, val kind: Int) :
    Function0<Any> {
    override fun invoke(): Any =
        when (this.kind) {
            1 -> this.activity.defaultViewModelCreationExtras
            2 -> this.activity.viewModelStore
            0 -> this.activity.viewModelStore
            else -> this.activity.defaultViewModelCreationExtras
        }
}
