/*
 * Light variant of the large system-info widget: it binds LargeSystemInfoWidgetProvider and its
 * layout. It overrides neither widgetFamily nor isDark, so both come from BaseSystemInfoWidget.
 */
package io.belvinor.android.box.widget.systeminfo

import android.content.Context
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.LargeSystemInfoWidgetProvider

class LightSystemInfoWidget(context: Context) : BaseSystemInfoWidget(
    context,
    LargeSystemInfoWidgetProvider::class,
    R.layout.widget_systeminfo_light_default_next,
    "systemInfo-light-default"
) {

    override fun widgetType(): String = "systemInfo-light-default"

    override fun broadcastReceiver(): LargeSystemInfoWidgetProvider {
        return LargeSystemInfoWidgetProvider()
    }
}
