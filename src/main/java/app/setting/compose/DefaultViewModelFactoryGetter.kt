/*
 * Supplies the activity's default ViewModel provider factory, reading it from the activity on
 * every call instead of capturing it at construction.
 */
package app.setting.compose

import androidx.lifecycle.ViewModelProvider
import io.belvinor.android.box.ui.setting.WidgetSettingActivity

class DefaultViewModelFactoryGetter(private val activity: WidgetSettingActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
