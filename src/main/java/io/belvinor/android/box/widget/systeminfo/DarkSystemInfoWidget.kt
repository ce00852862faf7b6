/*
 * Dark variant of the large system-info widget: it binds LargeDarkSystemInfoWidgetProvider and its
 * layout, reports family "medium" and type "systemInfo-dark-default", and returns true from
 * isDark.
 */
package io.belvinor.android.box.widget.systeminfo

import android.content.Context
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.LargeDarkSystemInfoWidgetProvider

class DarkSystemInfoWidget(context: Context) : BaseSystemInfoWidget(
    context,
    LargeDarkSystemInfoWidgetProvider::class,
    R.layout.widget_systeminfo_default_next,
    "systemInfo-dark-default"
) {

    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "systemInfo-dark-default"

    override fun broadcastReceiver(): LargeDarkSystemInfoWidgetProvider {
        return LargeDarkSystemInfoWidgetProvider()
    }

    override fun isDark(): Boolean = true
}
