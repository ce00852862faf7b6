/*
 * Returns a ViewModel source chosen by mode: the activity's store for mode 0 and its default
 * creation extras for any other mode. The caller must cast the result.
 */
package sysinfo.widget

import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity

class ViewModelSourceProvider(private val activity: SystemInfoWidgetSettingActivity,
                              private val mode: Int) :
    () -> Any {
    override fun invoke(): Any {
        return when (mode) {
            0 -> {
                activity.viewModelStore
            }
            else -> {
                activity.defaultViewModelCreationExtras
            }
        }
    }
}
