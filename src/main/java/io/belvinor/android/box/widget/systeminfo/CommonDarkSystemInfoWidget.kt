/*
 * Dark variant of the system-info widget. It pairs BaseSystemInfoWidget with the shared 4x2
 * provider and its own layout, and reports isDark true, family "medium" and type
 * "systemInfo-dark".
 */
package io.belvinor.android.box.widget.systeminfo

import android.content.Context

import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

class CommonDarkSystemInfoWidget(
    context: Context
) : BaseSystemInfoWidget(context, Common4x2WidgetProvider::class, 2131558773, "systemInfo-dark") {

    override fun isDark(): Boolean {
        return true
    }

    override fun broadcastReceiver(): Common4x2WidgetProvider = Common4x2WidgetProvider()

    override fun widgetFamily(): String {
        return "medium"
    }


    override fun widgetType(): String {
        return "systemInfo-dark"
    }
}
