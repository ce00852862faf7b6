/*
 * Light counterpart using the same base and provider but a different layout and type
 * "systemInfo-light". It inherits isDark and widgetFamily unchanged.
 */
package io.belvinor.android.box.widget.systeminfo

import android.content.Context

import io.belvinor.android.box.widget.common.Common4x2WidgetProvider

class CommonLightSystemInfoWidget(
    context: Context
) : BaseSystemInfoWidget(context, Common4x2WidgetProvider::class, 2131558772, "systemInfo-light") {

    override fun broadcastReceiver(): Common4x2WidgetProvider = Common4x2WidgetProvider()

    override fun widgetType(): String {
        return "systemInfo-light"
    }
}
