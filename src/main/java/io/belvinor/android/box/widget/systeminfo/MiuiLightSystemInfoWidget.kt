/*
 * MIUI light variant of the large system-info widget: it binds MiuiLargeSystemInfoWidgetProvider
 * and returns true from isMiui. widgetFamily and isDark are left to BaseSystemInfoWidget.
 */
package io.belvinor.android.box.widget.systeminfo

import android.content.Context
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.MiuiLargeSystemInfoWidgetProvider

class MiuiLightSystemInfoWidget(context: Context) : BaseSystemInfoWidget(
    context,
    MiuiLargeSystemInfoWidgetProvider::class,
    R.layout.widget_miui_systeminfo_default_next,
    "systemInfo-light"
) {

    override fun widgetType(): String = "systemInfo-light"

    override fun broadcastReceiver(): MiuiLargeSystemInfoWidgetProvider {
        return MiuiLargeSystemInfoWidgetProvider()
    }

    override fun isMiui(): Boolean = true
}
