package pendingintent

import android.app.PendingIntent
import android.content.Context
import app.widget.WidgetUtils
import app.widget9.BaseWidget

/**
 * The click of a widget view that opens the app link [pendingIntentRenderTemplate] (WidgetUtils'
 * scheme intent: this app's VIEW intent with the widget's track name, family and [settingId]
 * appended), under request code [widgetId].
 */
fun BaseWidget<*>.schemePendingIntent(
    context: Context,
    widgetId: Int,
    settingId: Int?,
    pendingIntentRenderTemplate: String,
): PendingIntent = WidgetUtils.schemePendingIntent(this, context, widgetId, settingId, pendingIntentRenderTemplate)
