/*
 * Returns the activity's ViewModelStore or its default creation extras depending on kind: 0 and 2
 * give the store, while 1 and every other value give the extras. Both are read on each call.
 */
package app.setting.compose

import io.belvinor.android.box.ui.setting.WidgetSettingActivity

class ViewModelStoreGetter(private val activity: WidgetSettingActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> activity.viewModelStore
            1 -> activity.defaultViewModelCreationExtras
            2 -> activity.viewModelStore
            else -> activity.defaultViewModelCreationExtras
        }
    }
}
