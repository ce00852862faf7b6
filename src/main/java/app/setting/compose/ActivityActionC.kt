/*
 * Asks the widget view model to update the current widget, then persists the int it returns as the
 * size.
 */
package app.setting.compose

import io.belvinor.android.box.ui.setting.WidgetSettingActivity

class ActivityActionC(private val activity: WidgetSettingActivity) : suspend () -> Unit {
    override suspend fun invoke() {
        val style = activity.widgetViewModel.update()
        activity.settingsViewModel.persistSize(style)
    }
}
