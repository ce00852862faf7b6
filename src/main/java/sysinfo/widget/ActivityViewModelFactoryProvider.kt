/*
 * Supplies the setting activity's default ViewModel factory on demand, reading it on each invoke
 * instead of at construction.
 */
package sysinfo.widget

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.sysinfo.SystemInfoWidgetSettingActivity

class ActivityViewModelFactoryProvider(private val activity: SystemInfoWidgetSettingActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
