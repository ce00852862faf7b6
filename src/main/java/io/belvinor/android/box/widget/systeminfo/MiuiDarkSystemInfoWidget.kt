/*
 * MIUI dark variant of the large system-info widget: it binds
 * MiuiLargeDarkSystemInfoWidgetProvider, reports family "medium" and type "systemInfo-dark", and
 * returns true from both isDark and isMiui.
 */
package io.belvinor.android.box.widget.systeminfo

import android.content.Context
import io.belvinor.android.box.R
import io.belvinor.android.box.widget.MiuiLargeDarkSystemInfoWidgetProvider

class MiuiDarkSystemInfoWidget(context: Context) : BaseSystemInfoWidget(
    context,
    MiuiLargeDarkSystemInfoWidgetProvider::class,
    R.layout.widget_miui_dark_systeminfo_default_next,
    "systemInfo-dark"
) {

    override fun widgetFamily(): String = "medium"

    override fun widgetType(): String = "systemInfo-dark"

    override fun broadcastReceiver(): MiuiLargeDarkSystemInfoWidgetProvider {
        return MiuiLargeDarkSystemInfoWidgetProvider()
    }

    override fun isDark(): Boolean = true

    override fun isMiui(): Boolean = true
}
