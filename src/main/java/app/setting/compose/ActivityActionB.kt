/*
 * Saves through the current widget's handler, persists the returned int as the size through the
 * settings view model, and returns it.
 */
package app.setting.compose

import io.belvinor.android.box.ui.setting.WidgetSettingActivity

class ActivityActionB(private val activity: WidgetSettingActivity) : suspend () -> Int {
    override suspend fun invoke(): Int {
        val style = activity.widgetViewModel.findHandler().save() as Int
        activity.settingsViewModel.persistSize(style)
        return style
    }
}
